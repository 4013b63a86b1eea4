package app.core;

import android.os.Bundle;

/**
 * Logs what is done in an item's details dialog, and keeps the dialog's state: the entry of the
 * dialog it was opened from ({@link #parent}), whether the item belongs to the primary user, and
 * the item state an edit started from ({@link #state}).
 */
public final class ActionLogger {
    public final String screen;
    public final ValueEntry parent;
    public boolean isPrimaryUser;
    public Object state;

    public ActionLogger(String screen, ValueEntry parent) {
        this.screen = screen;
        this.parent = parent;
    }

    /** Logs the action under the code (5 used, 6 checked, 7 unchecked). */
    public void invoke(int code, String mode) {
        Bundle parameters = new Bundle();
        parameters.putString("screen", screen);
        parameters.putString("action", mode);
        parameters.putInt("code", code);
        Analytics.logEvent(parameters, "item_details_action");
    }

    /** The entry of the dialog this one was opened from, or null. */
    public ValueEntry parentDialog() {
        return parent;
    }
}
