package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/**
 * A settings entry's click handled for the settings screen it is on ({@link #screen}), by kind.
 * Kind 4 opens the themes screen on the community themes. The click's value is the clicked row.
 */
public final class ScreenActionDispatcher implements PrefClickListener {
    public final int kind;
    public final Object screen;

    public ScreenActionDispatcher(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        if (kind != 4) {
            throw new IllegalStateException("No settings click " + kind);
        }
        View view = (View) value;
        Context context = view.getContext();
        Intent intent = new Intent(context, ThemesActivity.class).putExtra(ThemesCompanion.EXTRA_PAGE, ThemesCompanion.PAGE_COMMUNITY);
        ActivityStarter.start(intent, context, view);
        return true;
    }
}
