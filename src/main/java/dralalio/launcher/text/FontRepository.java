package dralalio.launcher.text;

import android.content.Context;

/**
 * The launcher's font repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class FontRepository {
    public final Context context;

    public FontRepository(Context context) {
        this.context = context;
    }
}
