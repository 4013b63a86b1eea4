package app.core;

/**
 * The launcher's prefs store, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds.
 */
public class PrefsStore {
}
