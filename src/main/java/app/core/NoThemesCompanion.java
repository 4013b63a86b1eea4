package app.core;

/** What starts NoThemesActivity (NoThemesActivity.Companion). */
public final class NoThemesCompanion {
}
