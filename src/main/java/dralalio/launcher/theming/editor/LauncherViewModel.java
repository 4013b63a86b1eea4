package dralalio.launcher.theming.editor;

import app.core.FontFileRequest;
import app.core.NumericFontWeight;

import dralalio.launcher.theming.theming_ng.ThemeState;

/**
 * The theme editor's view model: the theme being edited ({@link #theme}), which the editor's
 * menus and sheets change.
 */
public class LauncherViewModel {
    public final FontFileRequest theme;

    public LauncherViewModel(FontFileRequest theme) {
        this.theme = theme;
    }

    /** Makes {@code color} (ARGB) the edited theme's colour, overriding the wallpaper's. */
    public void setThemeColor(int color) {
        ThemeState state = theme.consent.state.getValue();
        theme.consent.state.setValue(new ThemeState(state.displayName, state.config, state.fontFile, state.scope,
            new NumericFontWeight(color), state.localeInfo, state.scale));
    }
}
