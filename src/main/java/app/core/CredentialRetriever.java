/*
 * Starts a job around the wrapped provider and links a cancellation signal to it. It then picks a
 * handler for the request: on API 34 and above, a device-availability checker is preferred over
 * the registry's default handler, and below 34 only the default handler is used. The chosen
 * handler gets the request, the signal and a delegate built around the job. If no handler exists,
 * a configuration error goes to that delegate instead. The method returns the job's result.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.util.List;

public interface CredentialRetriever {
    static Object getCredential(Context context, GetCredentialRequest request, CredentialProvider credentialProvider) {
        TaggedDelegate delegate;
        // The job is started before any handler is chosen, and the delegate built from it below
        // feeds the value this method returns.
        CredentialJob actionFuture = new CredentialJob(1, ProviderAdapters.wrapProvider(credentialProvider));
        actionFuture.start();
        CredentialProviderHandler providerHandler = null;
        CancellationSignal signal = new CancellationSignal();
        // This same signal object is later passed to onGetCredential along with the request.
        actionFuture.setCancellationHandler(new CancellationHandler(signal, 1));
        delegate = new TaggedDelegate(13, actionFuture);
        FutureHandler futureHandler = new FutureHandler(1);
        ProviderRegistry providerRegistry = new ProviderRegistry(context);
        
        Object obj = "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL";
        boolean same = request == obj;
        if (!same) {
            List<CredentialOption> entries = request.getCredentialOptions();
            // The entries are walked but not inspected.
            for (CredentialOption entry : entries) {
            }
            if (Build.VERSION.SDK_INT >= 34) {
                // If the checker is unavailable it is dropped, and the null check below falls back
                // to the registry's default handler.
                DeviceAvailabilityChecker checker = new DeviceAvailabilityChecker(providerRegistry.context);
                boolean available = checker.isAvailableOnDevice();
                if (available) {
                    providerHandler = checker;
                }
                if (providerHandler == null) {
                    providerHandler = providerRegistry.getDefaultHandler();
                }
            } else if (Build.VERSION.SDK_INT <= 33) {
                providerHandler = providerRegistry.getDefaultHandler();
            }
        } else {
            providerHandler = providerRegistry.getDefaultHandler();
        }
        // This is null only when the registry has no default handler and, on API 34 and above, the
        // checker was also unavailable.
        if (providerHandler != null) {
            providerHandler.onGetCredential(context, request, signal, futureHandler, delegate);
        } else {
            Throwable throwable = new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added");
            delegate.onCredentialError(throwable);
        }
        return actionFuture.getResult();
    }
}
