package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;

/**
 * The dialog that sets the icon of the floating button (a function of the DialogBuilder): mode 0
 * the default icon (type 1), mode 1 the launcher's icon (type 2), mode 2 the custom characters
 * (type 3). Confirming writes the type.
 */
public final class PrefsTask implements ActionFunction {
    public static final String KEY_FAB_ICON_TYPE = "dralalio.launcher.key.FAB_ICON_TYPE";

    private final SharedPreferences prefs;
    private final int mode;

    public PrefsTask(SharedPreferences prefs, int mode) {
        this.prefs = prefs;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object argument) {
        DialogBuilder dialog = (DialogBuilder) argument;
        int[] titles = {R.string.fab_icon_default, R.string.fab_icon_launcher, R.string.fab_icon_characters};
        dialog.setTitle(dialog.context.getText(titles[mode]));
        DialogBuilder.setPositiveButton(dialog, dialog.context.getText(R.string.button_okay), null, false, true, null,
                (ButtonClickListener) (builder, view, continuation) -> {
                    prefs.edit().putInt(KEY_FAB_ICON_TYPE, mode + 1).apply();
                    return kotlin.Unit.INSTANCE;
                }, 0);
        return kotlin.Unit.INSTANCE;
    }
}
