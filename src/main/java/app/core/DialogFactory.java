package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;

/**
 * The digital wellbeing initiative: whether the user has joined it (kept in the preferences), and
 * the paragraphs every invitation to it carries.
 */
public final class DialogFactory {
    static final String KEY_JOINED = "wellbeing_initiative_joined";

    public final SharedPreferences preferences;

    public DialogFactory(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Records the user's answer to the invitation. */
    public void setJoined(boolean joined) {
        preferences.edit().putBoolean(KEY_JOINED, joined).apply();
    }

    /** Adds the paragraph that says what taking part means. */
    public static void showHeader(HelpDialogSection section) {
        HelpDialogSection.setTextWithArgs(section, section.context.getText(R.string.wellbeing_initiative_how_it_works), false, 0);
    }

    /** Adds the privacy note, as a footnote. */
    public static void showFooter(HelpDialogSection section) {
        HelpDialogSection.setTextWithArgs(section, section.context.getText(R.string.wellbeing_initiative_privacy_note), true, 0);
    }
}
