package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * The notice that the launcher no longer gets updates on this Android version. Run (as the "see
 * your options" button does, after opening the help page) it records that the user read the
 * options; {@link #dismiss} records that they dismissed it. Either way it is not shown again.
 */
public final class VersionNotice implements Function0<Object> {
    public static final String KEY_HANDLED = "dralalio.launcher.key.ANDROID_VERSION_NOTICE_HANDLED";

    public final SharedPreferences prefs;

    public VersionNotice(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Whether the notice is to be shown. */
    public boolean isPending() {
        return !prefs.getBoolean(KEY_HANDLED, false);
    }

    @Override
    public Object invoke() {
        prefs.edit().putBoolean(KEY_HANDLED, true).apply();
        return UnitValue.INSTANCE;
    }

    public void dismiss() {
        prefs.edit().putBoolean(KEY_HANDLED, true).apply();
    }
}
