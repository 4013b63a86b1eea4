package dralalio.launcher.theming.color_palette;

import android.content.Context;

/**
 * The launcher's color palette repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class ColorPaletteRepository {
    public final Context context;

    public ColorPaletteRepository(Context context) {
        this.context = context;
    }
}
