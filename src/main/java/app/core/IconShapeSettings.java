package app.core;

import android.content.Context;

/**
 * The launcher's icon shape settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context. The icon shape dialog (DispatchLambda 9) works
 * with it: the icon pack in use ({@link #source}; a notice is shown while one is) and the shape
 * setting it changes ({@link #callback}).
 */
public final class IconShapeSettings implements ShapeSettings {
    public final Context context;
    public final IconPackSource source;
    public final IconShapeSource callback;

    public IconShapeSettings(Context context) {
        this.context = context;
        this.source = new IconPackRepository(context);
        this.callback = new IconShapeRepository(
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }
}
