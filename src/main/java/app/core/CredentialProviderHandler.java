/*
 * Puts an androidx.credentials provider behind the app's own interface. The static factory returns
 * an anonymous adapter whose two methods pass each call straight to that provider, so callers
 * depend on this interface rather than the library type.
 */
package app.core;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;

import java.util.concurrent.Executor;

/**
 * A provider that answers credential requests (androidx.credentials' CredentialProvider).
 */
public interface CredentialProviderHandler {
    /**
     * The answer comes back through callback, run on executor; signal lets the caller cancel the
     * request.
     */
    void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal, Executor executor,
            CredentialManagerCallback callback);

    boolean isAvailableOnDevice();

    /** The handler that asks provider. */
    static CredentialProviderHandler of(androidx.credentials.CredentialProvider provider) {
        return new CredentialProviderHandler() {
            @Override
            public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal,
                    Executor executor, CredentialManagerCallback callback) {
                // All arguments go on unchanged; which callback method fires is up to the
                // provider.
                provider.onGetCredential(context, request, signal, executor, callback);
            }

            @Override
            public boolean isAvailableOnDevice() {
                return provider.isAvailableOnDevice();
            }
        };
    }
}
