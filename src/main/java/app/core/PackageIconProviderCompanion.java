/*
 * A static factory that hands its four arguments unchanged to PackageIconProvider's
 * package-private constructor. Each call makes a new provider.
 */
package app.core;

import android.content.Context;

/** Makes {@link PackageIconProvider}s. */
public final class PackageIconProviderCompanion {
    public static PackageIconProvider create(Context context, String packageName, boolean applyShape, IconShapeValue shape) {
        return new PackageIconProvider(context, packageName, applyShape, shape);
    }
}
