package app.core;

import android.content.Context;

/**
 * The launcher's color provider, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ColorProvider {
    public final Context context;

    public ColorProvider(Context context) {
        this.context = context;
    }

    /** The colours letter tiles pick from. */
    private static final int[] TILE_COLORS = {
        0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB, 0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D,
    };

    /** The tile colour of seed (e.g. a contact's id): the same seed always gets the same colour. */
    public TileColor colorFor(Context context, int seed) {
        return new TileColor(TILE_COLORS[Math.floorMod(seed, TILE_COLORS.length)]);
    }
}
