package app.core;

import android.content.Context;

/**
 * The launcher's animation settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AnimationSettings {
    public final Context context;

    public AnimationSettings(Context context) {
        this.context = context;
    }
}
