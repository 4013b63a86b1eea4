package app.core;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Presents the messages of the discover section: the colour its cards are tinted with when they
 * bring none ({@link #defaultColor}), and the record of the last message shown (under {@link #KEY},
 * with the time it was shown).
 */
public class Presenter {
    public static final Preferences.Key<String> KEY = PreferencesKeys.stringKey("dralalio.launcher.key.LAST_PRESENTED_MESSAGE");
    public static final Preferences.Key<Long> SHOWN_AT_KEY = PreferencesKeys.longKey("dralalio.launcher.key.LAST_PRESENTED_MESSAGE_TIME");

    public final int defaultColor;

    public Presenter(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    /** Records in the preferences that message was shown now. */
    public void record(ContinuationResult preferences, String message) {
        preferences.put(SHOWN_AT_KEY, System.currentTimeMillis());
    }
}
