package dralalio.launcher.text;

import app.core.FontSpec;

/** Where the font chooser is shown: the font in use there. */
public final class FontConfigHost {
    public final FontSpec fontSpec;

    public FontConfigHost(FontSpec fontSpec) {
        this.fontSpec = fontSpec;
    }
}
