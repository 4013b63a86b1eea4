package app.core;

/**
 * Hears a settings switch being turned on or off; returns whether the switch takes the new state
 * (false keeps the old one, e.g. while a permission the feature needs is asked for).
 */
public interface PrefChangeListener {
    boolean onPreferenceChange(SwitchPref pref, boolean checked);
}
