package app.core;

/**
 * Builds one of the feature graphs ModuleRegistry attaches to its own: the wallpaper module
 * (WorkDatabaseQueries 3), built once and shared ({@link CachedDefaults}).
 */
public final class SpecModules {
    private SpecModules() {
    }

    public static ModuleGraph getDefaultSpec() {
        return CachedDefaults.getDefaultSpec();
    }
}
