package app.core;

/** A theme's text colour: dark text (see {@link ThemeScope}). */
public final class ScopeGlobal extends ThemeScope {
    public static final ScopeGlobal GLOBAL = new ScopeGlobal();

    private ScopeGlobal() {
    }
}
