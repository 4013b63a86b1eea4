package app.core;

/**
 * The companion object of HomeActivity.
 */
public final class HomeCompanion {
}
