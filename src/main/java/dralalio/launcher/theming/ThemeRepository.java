package dralalio.launcher.theming;

import android.content.Context;

/**
 * The launcher's theme repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ThemeRepository {
    public final Context context;

    public ThemeRepository(Context context) {
        this.context = context;
    }
}
