package app.core;

import kotlin.coroutines.Continuation;

/**
 * The caller of {@link CredentialRetriever#getCredential}, waiting for the credential: the
 * continuation of the suspending call.
 */
public interface CredentialProvider extends Continuation<Object> {
}
