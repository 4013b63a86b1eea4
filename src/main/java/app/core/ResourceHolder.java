package app.core;

import android.content.res.Resources;

/** An icon pack's resources and package name, where its drawables are looked up by name. */
public final class ResourceHolder {
    public final Resources resources;
    public final String packageName;

    public ResourceHolder(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
