package app.core;

import android.content.Context;

/**
 * The colours of the launcher's palette as the Lottie tint bodies read them
 * (MigrationAndSetupTask 0 and 1): a {@link ColorPalette} of size colours, each resolved as a
 * plain colour.
 */
public final class ThemeColorResolver extends ColorPalette {
    public ThemeColorResolver(int size) {
        super(size);
    }

    /** Colour index of the palette (see {@link ColorPalette#create}), as a plain colour. */
    public ResolvedColor resolve(Context context, int index) {
        return new ResolvedColor(null, null, create(context, index).value);
    }
}
