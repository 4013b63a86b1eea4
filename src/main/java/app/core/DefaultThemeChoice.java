package app.core;

/** The default palette style (index 0). */
public final class DefaultThemeChoice implements ThemeChoice {
    public static final DefaultThemeChoice INSTANCE = new DefaultThemeChoice();

    private DefaultThemeChoice() {
    }
}
