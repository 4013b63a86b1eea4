package app.core;

/** The theme store that applies a changed theme colour override (null: the override was removed). */
public interface ThemeRepo {
    void onThemeColorChanged(Integer color);
}
