package app.core;

import android.content.pm.PackageManager;

/**
 * An app package as the icon loads see it (ContinuationTask 8/9): the package manager, the
 * package's name and the environment to load on.
 */
public final class PackageHolder {
    public final PackageManager packageManager;
    public final Object name;
    public final Object config;

    public PackageHolder(PackageManager packageManager, Object name, Object config) {
        this.packageManager = packageManager;
        this.name = name;
        this.config = config;
    }
}
