package app.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The menus of a cascade that are showing, in the order they opened, with the handler that runs
 * their delayed hover steps.
 */
public final class DelayedState {
    public final Handler handler;
    public final List<PendingItem> entries = new ArrayList<>();
    /** True while a submenu is being closed for a hover step, so it closes without animation. */
    public boolean closingImmediately;

    public DelayedState(Handler handler) {
        this.handler = handler;
    }
}
