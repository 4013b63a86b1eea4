package app.core;

/** What starts SettingsActivity (SettingsActivity.Companion). */
public final class SettingsCompanion {
}
