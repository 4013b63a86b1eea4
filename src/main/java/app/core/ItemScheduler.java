package app.core;

import android.view.MenuItem;

/**
 * Hears the pointer hovering over the items of a cascading menu: entering an item schedules the
 * next menu's step, leaving it cancels what is still pending for that menu.
 */
public interface ItemScheduler {
    void scheduleNextItem(MenuNode item, ScheduleCallback callback);

    void cancelPendingCallbacks(MenuNode item, MenuItem menuItem);
}
