package app.core;

import android.content.Context;

/** The icons of an icon pack app, cut to a shape when applyShape. */
public final class PackageIconProvider extends LauncherIcon {
    public static final PackageIconProviderCompanion Companion = new PackageIconProviderCompanion();

    public final Context context;
    public final String packageName;
    public final boolean applyShape;
    public final IconShapeValue shape;

    PackageIconProvider(Context context, String packageName, boolean applyShape, IconShapeValue shape) {
        this.context = context;
        this.packageName = packageName;
        this.applyShape = applyShape;
        this.shape = shape;
    }
}
