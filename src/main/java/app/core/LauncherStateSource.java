package app.core;

/**
 * Tells whether this launcher is the default home app; DefaultLauncherChecker is bound under it.
 */
public interface LauncherStateSource {
}
