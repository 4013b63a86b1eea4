package app.core;

import android.content.Context;

/**
 * Provides the labels apps are shown with, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class AppLabelProvider implements LabelSource {
    public final Context context;

    public AppLabelProvider(Context context) {
        this.context = context;
    }
}
