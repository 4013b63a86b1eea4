package app.core;

/** The theme editor's text colour setting, on the theme being edited. */
public final class TextColorSettings extends ThemeEditorSettings {
    public TextColorSettings(MutableState state) {
        super(state);
    }
}
