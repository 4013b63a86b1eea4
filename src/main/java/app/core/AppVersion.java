package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import org.koin.core.context.GlobalContext;

/** The launcher's version name, as its text gives it ("?" when the package can't be read). */
public final class AppVersion {
    @Override
    public String toString() {
        Context context = (Context) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Context.class), null, null);
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "?";
        } catch (PackageManager.NameNotFoundException e) {
            return "?";
        }
    }
}
