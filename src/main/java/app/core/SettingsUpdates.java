package app.core;

import android.content.SharedPreferences;

/** Applies setting changes to preferences. */
public final class SettingsUpdates {
    private SettingsUpdates() {
    }

    /** Writes {@code change} into {@code store} the way {@code writer} writes it, and saves it. */
    public static void apply(SharedPreferences store, SettingChange change, UpdateBlock writer) {
        SharedPreferences.Editor editor = store.edit();
        writer.invoke(editor, change);
        editor.apply();
    }
}
