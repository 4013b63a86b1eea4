package app.core;

import android.content.Context;

import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;

/**
 * Finds the credential provider to ask (androidx.credentials' CredentialProviderFactory): the
 * Play services provider the app depends on, if any.
 */
public final class ProviderRegistry {
    public final Context context;
    private final CredentialProviderFactory factory;

    public ProviderRegistry(Context context) {
        this.context = context;
        this.factory = new CredentialProviderFactory(context);
    }

    /** The best provider available without the platform's, or null when there is none. */
    public CredentialProviderHandler getDefaultHandler() {
        CredentialProvider provider = factory.getBestAvailableProvider(false);
        return provider == null ? null : CredentialProviderHandler.of(provider);
    }
}
