package app.core;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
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

    /** Kind 11: the trim paths a Lottie shape applies to its path (Lottie's CompoundTrimPathContent). */
    public DataBuilder(int kind) {
        this.uiExecutor = null;
    }

    /** The trim paths ({@link TrimItem}) of kind 11. */
    public final ArrayList items = new ArrayList();

    /** Trims path by each trim item, the last one first. */
    public void applyTo(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Utils.applyTrimPathIfNeeded(path, (TrimItem) items.get(i));
        }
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
