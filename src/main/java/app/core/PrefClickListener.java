package app.core;

/**
 * Handles a click on a settings preference. Returns true when the click was handled.
 */
public interface PrefClickListener {
    /** value is the preference's current value or view state, when the screen passes one. */
    boolean onPreferenceClick(ClickablePref pref, Object value);
}
