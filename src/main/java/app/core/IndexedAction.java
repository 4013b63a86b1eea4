package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * Rows of the theme sheets that open a page, by kind: 10 and 11 the help on fixing a theme's
 * wallpaper, 12 the community's themes, 13 the help on sharing themes (as CaseContinuation's
 * cases 10 to 13 open them).
 */
public final class IndexedAction implements ButtonClickListener {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        View clicked = (View) view;
        String url;
        switch (kind) {
            case 10:
            case 11:
                url = "https://help.homescreen.example/article/194-fix-theme-wallpaper";
                break;
            case 12:
                url = clicked.getContext().getString(R.string.community_themes_link);
                break;
            case 13:
                url = "https://help.homescreen.example/article/193-theme-sharing";
                break;
            default:
                throw new IllegalStateException("No indexed action " + kind);
        }
        ActivityStarter.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), clicked.getContext(), clicked);
        return UnitValue.INSTANCE;
    }
}
