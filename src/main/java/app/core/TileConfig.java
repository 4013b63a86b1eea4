package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.theming.editor.ThemeEditorActivity;

/**
 * A settings entry's click that opens a screen of the themes area, by kind. Kind 19 opens the
 * theme editor to make a new theme. The click's value is the clicked row.
 */
public final class TileConfig implements PrefClickListener {
    public final int kind;

    public TileConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        if (kind != 19) {
            throw new IllegalStateException("No settings click " + kind);
        }
        View view = (View) value;
        Context context = view.getContext();
        ActivityStarter.start(new Intent(context, ThemeEditorActivity.class), context, view);
        return true;
    }
}
