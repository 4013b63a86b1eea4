package dralalio.launcher.text;

import android.graphics.Typeface;

import app.core.FontFace;
import app.core.TypefaceChoice;
import app.core.TypefaceSource;

/**
 * The typeface the launcher's UI text is drawn in ({@link #typefaceHolder}): the font settings'
 * current font, the system default until one is applied.
 */
public final class TypefaceRepository implements TypefaceSource {
    public final FontSettings fontSettings;
    public volatile TypefaceChoice typefaceHolder;

    public TypefaceRepository(FontSettings fontSettings) {
        this.fontSettings = fontSettings;
        app.core.FontConfig config = fontSettings.fontConfig;
        this.typefaceHolder = new TypefaceChoice(config != null ? config.fontFamily : new FontFace(Typeface.DEFAULT));
    }
}
