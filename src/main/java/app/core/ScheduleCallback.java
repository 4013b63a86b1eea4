package app.core;

import android.view.MenuItem;

/** The menu item the pointer hovers over, whose submenu opens once the hover delay has passed. */
public interface ScheduleCallback extends MenuItem {
}
