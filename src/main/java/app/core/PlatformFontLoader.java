package app.core;

import android.content.Context;

/** Loads fonts of font families from the app's resources, with its context. */
public final class PlatformFontLoader {
    public final Context context;

    public PlatformFontLoader(Context context) {
        this.context = context;
    }
}
