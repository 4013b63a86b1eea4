package dralalio.launcher.text;

import android.content.Context;

import app.core.FontSpec;

/**
 * Where the font chooser is shown: the context its fonts are loaded with, and the font in use
 * there ({@link #fontSpec}; null while not known).
 */
public final class FontConfigHost {
    public final Context context;
    public FontSpec fontSpec;

    public FontConfigHost(Context context, FontSpec fontSpec) {
        this.context = context;
        this.fontSpec = fontSpec;
    }
}
