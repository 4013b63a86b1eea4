package app.core;

/** The companion object of {@link HomeLauncherController}; it holds nothing. */
public final class LauncherCompanion {
}
