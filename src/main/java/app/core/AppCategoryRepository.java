package app.core;

import android.content.Context;

/**
 * The launcher's app category repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class AppCategoryRepository {
    public final Context context;

    public AppCategoryRepository(Context context) {
        this.context = context;
    }

    /**
     * The category of the app packageName: the one the user set for it, else the one the app
     * declares (ApplicationInfo.category, CATEGORY_UNDEFINED when none).
     */
    public Integer resolve(int declaredCategory, String packageName) {
        android.content.SharedPreferences preferences =
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return preferences.getInt("dralalio.launcher.key.APP_CATEGORY_" + packageName, declaredCategory);
    }
}
