/*
 * Builds one shared default specification at class load and always returns that same instance.
 */
package app.core;

public abstract class CachedDefaults {
    public static final ModuleGraph defaultSpec = ConstrainedSpecBuilder.Specification(new WorkDatabaseQueries(3));

    public static final ModuleGraph getDefaultSpec() {
        return defaultSpec;
    }
}
