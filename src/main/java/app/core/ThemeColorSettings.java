package app.core;

/** The theme editor's theme colour setting, on the theme being edited. */
public final class ThemeColorSettings extends ThemeEditorSettings {
    public ThemeColorSettings(MutableState state) {
        super(state);
    }
}
