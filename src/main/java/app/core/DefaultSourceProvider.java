package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A source that is an installed app: available while the app with the package name is installed.
 */
public final class DefaultSourceProvider implements SourceProvider {
    public final Context context;
    public final String packageName;

    public DefaultSourceProvider(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public boolean isAvailable() {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
