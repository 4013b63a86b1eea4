package app.core;

/** A theme's text colour: picked for the wallpaper (see {@link ThemeScope}). */
public final class ScopeNone extends ThemeScope {
    public static final ScopeNone NONE = new ScopeNone();

    private ScopeNone() {
    }
}
