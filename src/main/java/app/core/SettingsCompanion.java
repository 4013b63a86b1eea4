package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

/** What starts SettingsActivity (SettingsActivity.Companion). */
public final class SettingsCompanion {
    /**
     * Opens the settings, growing out of view when one is given. extras (may be null) are put into
     * the intent: a Bundle.
     */
    public void open(Context context, View view, Object extras) {
        Intent intent = new Intent(context, SettingsActivity.class);
        if (extras instanceof android.os.Bundle) {
            intent.putExtras((android.os.Bundle) extras);
        }
        ConsentSource.importTheme(intent, context, view);
    }

    /** {@link #open} as the item details call it: page, when a Bundle, says the page to open. */
    public void start(Context context, View view, Object page) {
        open(context, view, page);
    }
}
