package dralalio.launcher.text;

import android.content.Context;

/**
 * The launcher's font chooser delegate, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class FontChooserDelegate {
    public final Context context;

    public FontChooserDelegate(Context context) {
        this.context = context;
    }
}
