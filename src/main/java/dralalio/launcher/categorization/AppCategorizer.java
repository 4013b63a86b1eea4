package dralalio.launcher.categorization;

import android.content.Context;

/**
 * Sorts the launcher's apps into categories; bound once for the whole app (LauncherTask case 25), also as its {@link CategoryMigration}.
 */
public final class AppCategorizer implements CategoryMigration {
    public final Context context;

    public AppCategorizer(Context context) {
        this.context = context;
    }
}
