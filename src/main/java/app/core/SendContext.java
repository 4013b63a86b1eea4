package app.core;

/**
 * Where queued log events go: the backend's name, its extras and the upload priority.
 */
public final class SendContext {
    public final String backendName;
    public final byte[] extras;
    public final UploadPriority priority;

    public SendContext(String backendName, byte[] extras, UploadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The same destination with another priority. */
    public SendContext withPriority(UploadPriority priority) {
        return new SendContext(backendName, extras, priority);
    }
}
