package app.core;

import android.view.Window;

/**
 * The window that shows an activity's menu panels: {@link #menuEntries} are its panels, and the
 * window's callback hears when a menu opens or closes (unless {@link #suppressed}, after the host
 * is destroyed).
 */
public final class MenuHost {
    public final Window window;
    public MenuEntry[] menuEntries;
    /** True when the host has an action bar whose menu opens with the panel. */
    public boolean menuOpen;
    public boolean suppressed;

    public MenuHost(Window window) {
        this.window = window;
    }

    /** Tells the window callback that the panel of feature {@code host} closed with {@code menu}. */
    public void replaceEntry(int host, MenuEntry entry, MenuNode menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null && !suppressed && entry.open) {
            callback.onPanelClosed(host, menu);
        }
    }

    /** Closes the entry's panel; {@code notify} also tells the window callback. */
    public void setSelected(MenuEntry entry, boolean notify) {
        if (notify) {
            replaceEntry(entry.host, entry, entry.item);
        }
        entry.open = false;
        entry.item.close();
    }
}
