package app.core;

/** The palette style at {@link #index}. */
public final class IndexedThemeChoice implements ThemeChoice {
    public final int index;

    public IndexedThemeChoice(int index) {
        this.index = index;
    }
}
