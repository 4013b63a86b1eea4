package app.core;

/** The static side of the themes screen ({@link ThemesCompanion}), as the themes' loaders read it. */
public interface ThemesActivityCompanion {
}
