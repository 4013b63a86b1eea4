package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** What an app's category is worked out from: its package, its declared category and the resolver. */
public final class CategoryLookup {
    public final AppCategoryRepository resolver;
    public final ApplicationInfo appInfo;
    public final PackageInfo packageInfo;

    public CategoryLookup(AppCategoryRepository resolver, ApplicationInfo appInfo, PackageInfo packageInfo) {
        this.resolver = resolver;
        this.appInfo = appInfo;
        this.packageInfo = packageInfo;
    }
}
