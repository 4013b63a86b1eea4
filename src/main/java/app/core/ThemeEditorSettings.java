package app.core;

/** One part of the theme editor (font, text colour, theme colour): the theme being edited. */
public abstract class ThemeEditorSettings {
    public final MutableState state;

    protected ThemeEditorSettings(MutableState state) {
        this.state = state;
    }
}
