package app.core;

import android.content.SharedPreferences;

/**
 * A settings switch over the boolean preference of its key. {@link #available} is the value it
 * shows while the preference is unset; {@link #pinned} switches write their state to the
 * preference, others only show a state the screen works out ({@link #setChecked}).
 * {@link #summaryOnRes} is the summary shown while on (-1: {@code summaryRes} either way);
 * {@link #supported} off shows the switch greyed out. {@link #callback} hears each change first.
 */
public class SwitchPref extends ClickablePref {
    public int summaryOnRes = -1;
    public boolean available;
    public boolean supported = true;
    public boolean pinned = true;
    public boolean checked;
    public PrefChangeListener callback;
    /** Told when the switch's state or look changed, so a shown switch is redrawn; set by the screen showing it. */
    public Runnable changeObserver;

    public SwitchPref(String key) {
        super(key);
    }

    /** The state the switch shows at first: the stored preference of a pinned switch, else {@link #available}. */
    public boolean initialState(SharedPreferences prefs) {
        return pinned ? prefs.getBoolean(key, available) : available;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Tells the screen showing the switch to redraw it. */
    public void notifyChanged() {
        if (changeObserver != null) {
            changeObserver.run();
        }
    }
}
