package app.core;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.GetCredentialRequest;

import java.util.concurrent.Executor;

/**
 * The credential provider of the platform's Credential Manager (API 34 and up; androidx.credentials'
 * CredentialProviderFrameworkImpl).
 */
public final class DeviceAvailabilityChecker implements CredentialProviderHandler {
    private final CredentialProviderFrameworkImpl framework;

    public DeviceAvailabilityChecker(Context context) {
        this.framework = new CredentialProviderFrameworkImpl(context);
    }

    @Override
    public boolean isAvailableOnDevice() {
        return framework.isAvailableOnDevice();
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal,
            Executor executor, CredentialManagerCallback callback) {
        framework.onGetCredential(context, request, signal, executor, callback);
    }
}
