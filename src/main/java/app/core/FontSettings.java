package app.core;

/** The theme editor's font setting, on the theme being edited. */
public final class FontSettings extends ThemeEditorSettings {
    public FontSettings(MutableState state) {
        super(state);
    }
}
