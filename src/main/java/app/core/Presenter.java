package app.core;

/**
 * Presents the messages of the discover section: the colour its cards are tinted with when they
 * bring none ({@link #defaultColor}), and the record of the last message shown (under {@link #KEY},
 * with the time it was shown).
 */
public class Presenter {
    public static final PreferenceKey KEY = new PreferenceKey("dralalio.launcher.key.LAST_PRESENTED_MESSAGE");
    public static final PreferenceKey SHOWN_AT_KEY = new PreferenceKey("dralalio.launcher.key.LAST_PRESENTED_MESSAGE_TIME");

    public final int defaultColor;

    public Presenter(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    /** Records in the preferences that message was shown now. */
    public void record(ContinuationResult preferences, String message) {
        preferences.put(SHOWN_AT_KEY, System.currentTimeMillis());
    }
}
