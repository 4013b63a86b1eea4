package app.core;

import android.util.Log;

import com.google.android.gms.tasks.Task;

/**
 * What happens when a remote config task completes. kind 1 (RemoteConfigReader.fetch): once the
 * fetch and activate succeeded, the reader's listeners are told the config may have changed; a
 * failure is only logged, the config in use stays.
 */
public final class ResultCallbacks implements ValueSink {
    public final Object owner;
    public final int kind;

    public ResultCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void deliver(Object value) {
        RemoteConfigReader reader = (RemoteConfigReader) owner;
        Task task = (Task) value;
        if (task.isSuccessful()) {
            reader.cache.notifyCallbacks();
        } else {
            Log.w("RemoteConfigReader", "Remote config fetch failed", task.getException());
        }
    }
}
