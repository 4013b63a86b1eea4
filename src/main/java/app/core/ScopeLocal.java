package app.core;

/** A theme's text colour: light text (see {@link ThemeScope}). */
public final class ScopeLocal extends ThemeScope {
    public static final ScopeLocal LOCAL = new ScopeLocal();

    private ScopeLocal() {
    }
}
