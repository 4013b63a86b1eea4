package app.core;

/**
 * A pending request for an activity result: the request code it was started with, the registry
 * it waits in and the callback that gets the result once.
 */
public final class ActivityResultEntry {
    /** Receives the result of the request. */
    public interface Callback {
        void onResult(ActivityResultData result);
    }

    public final int requestCode;
    public final ResultsRegistryImpl owner;
    public final Callback callback;

    public ActivityResultEntry(int requestCode, ResultsRegistryImpl owner, Callback callback) {
        this.requestCode = requestCode;
        this.owner = owner;
        this.callback = callback;
    }
}
