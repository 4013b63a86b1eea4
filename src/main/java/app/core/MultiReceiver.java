package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receivers, by kind; kind 4 hears connectivity changes and works the network type of
 * its payload (a {@link NetworkTypeTracker}) out again (TaskDispatcher3 15).
 */
public final class MultiReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object payload;

    public MultiReceiver(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 4) {
            throw new IllegalStateException("No receiver " + kind);
        }
        new TaskDispatcher3(15, this, context).run();
    }
}
