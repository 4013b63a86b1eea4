package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * The launcher's default launcher checker, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class DefaultLauncherChecker {
    public final Context context;
    /** Where the checks started from the screens run (the main thread). */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    public DefaultLauncherChecker(Context context) {
        this.context = context;
    }

    /** Whether the launcher answers the home button now (the package that resolves HOME). */
    public DefaultLauncherState checkState() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolved = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolved == null || resolved.activityInfo == null) {
            return DefaultLauncherState.UNKNOWN;
        }
        return context.getPackageName().equals(resolved.activityInfo.packageName)
            ? DefaultLauncherState.DEFAULT : DefaultLauncherState.STILL_NOT_DEFAULT;
    }
}
