package app.core;

import android.content.Context;

/**
 * The launcher's color extractor, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ColorExtractor {
    public final Context context;

    public ColorExtractor(Context context) {
        this.context = context;
    }
}
