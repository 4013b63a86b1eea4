package app.core;

/**
 * The outcome of restoring the user's saved credentials, handed to the job waiting for it.
 */
public final class CredentialRestoreTask {
    public final Object result;

    public CredentialRestoreTask(Object result) {
        this.result = result;
    }
}
