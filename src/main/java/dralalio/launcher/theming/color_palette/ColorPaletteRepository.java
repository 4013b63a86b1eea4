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

    /**
     * The palette the user picked, stored in the launcher's preferences (primary, on-primary,
     * id and family), or null when none is stored.
     */
    public ColorPalette currentPalette() {
        android.content.SharedPreferences preferences = app.core.PreferenceFiles.INSTANCE.launcher(context);
        if (!preferences.contains("dralalio.launcher.key.COLOR_PALETTE_PRIMARY")) {
            return null;
        }
        return new ColorPalette(preferences.getInt("dralalio.launcher.key.COLOR_PALETTE_PRIMARY", 0),
                preferences.getInt("dralalio.launcher.key.COLOR_PALETTE_ON_PRIMARY", 0),
                preferences.getInt("dralalio.launcher.key.COLOR_PALETTE_ID", 0),
                preferences.getInt("dralalio.launcher.key.COLOR_PALETTE_FAMILY", 0));
    }
}
