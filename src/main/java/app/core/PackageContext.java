package app.core;

import android.content.pm.PackageManager;

/** What the icon pack lookup (ContinuationTask 10) reads packages through. */
public final class PackageContext {
    public final PackageManager packageManager;

    public PackageContext(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
