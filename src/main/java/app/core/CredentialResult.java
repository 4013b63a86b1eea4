package app.core;

import androidx.credentials.GetCredentialResponse;

/** The credential a provider returned for a request. */
public final class CredentialResult {
    public final GetCredentialResponse response;

    public CredentialResult(GetCredentialResponse response) {
        this.response = response;
    }
}
