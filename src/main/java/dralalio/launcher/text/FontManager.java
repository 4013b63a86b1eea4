package dralalio.launcher.text;

import app.core.FontProvider;
import app.core.FontSet;

/**
 * Holds the fonts chosen for the launcher; {@link #fonts} is null until they are loaded.
 */
public final class FontManager implements FontProvider {
    public FontSet fonts;

    public FontManager(FontSet fonts) {
        this.fonts = fonts;
    }
}
