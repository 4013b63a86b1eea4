package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/**
 * Opens the themes screen from a clicked view, growing out of the view's bounds.
 */
public final class ThemesActivityStarter {
    private ThemesActivityStarter() {
    }

    /**
     * Starts {@link ThemesActivity} on {@code page}. Bit 2 of {@code defaults} means the caller
     * left the page out, so the screen opens on its first page.
     */
    public static void start(ThemesCompanion companion, View view, int page, int defaults) {
        if ((defaults & 2) != 0) {
            page = 0;
        }
        Context context = view.getContext();
        Intent intent = new Intent(context, ThemesActivity.class);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        intent.setSourceBounds(new Rect(location[0], location[1],
            location[0] + view.getWidth(), location[1] + view.getHeight()));
        intent.putExtra(ThemesCompanion.EXTRA_PAGE, page);
        ConsentSource.importTheme(intent, context, view);
    }
}
