package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A sheet on screen as the callbacks of its rows receive it (with the row's view): the scope its
 * work runs in ({@link #scope}) and the launcher activity it is shown in ({@link #activity}, null
 * when it is shown elsewhere).
 */
public abstract class GridItem extends ThemeHost {
    public final BaseLauncherActivity activity;

    protected GridItem(Context context) {
        Context base = context;
        while (!(base instanceof BaseLauncherActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        this.activity = base instanceof BaseLauncherActivity ? (BaseLauncherActivity) base : null;
    }
}
