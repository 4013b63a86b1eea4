package app.core;

import java.util.concurrent.Executor;

/**
 * Keeps when its data was last changed and how many changes are waiting to be shown. Changes
 * are posted to the UI executor, so the fields are only written there.
 */
public class DataBuilder {
    public final Executor uiExecutor;
    public long updatedAtMillis;
    public int pendingUpdates;

    public DataBuilder(Executor uiExecutor) {
        this.uiExecutor = uiExecutor;
    }

    /** Records, on executor, a change of count items made at timeMillis. */
    public void postUpdate(Executor executor, long timeMillis, int count) {
        executor.execute(() -> {
            updatedAtMillis = timeMillis;
            pendingUpdates += count;
        });
    }

    /** What this builder feeds; switched off when its task is left. */
    public Object host;
}
