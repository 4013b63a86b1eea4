package app.core;

/** Owner of the launcher theme: the theme colour override in force, or null for none. */
public interface ThemeOwner {
    Integer getThemeColorOverride();
}
