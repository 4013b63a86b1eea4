package app.core;

/**
 * Gives the saved state bundles of the launcher's screens. One of the types the dependency graph hands out.
 */
public class BundleSource {
}
