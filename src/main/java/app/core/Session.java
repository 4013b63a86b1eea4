package app.core;

/**
 * The launcher's session, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds.
 */
public class Session {
    /** Where the session sends its events; null until it is configured. */
    public SessionConfig config;

    /** Whether a session with that configuration sends events. */
    public static boolean isEnabled(SessionConfig config) {
        return config != null && config.enabled;
    }
}
