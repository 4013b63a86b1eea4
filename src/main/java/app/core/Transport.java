package app.core;

/**
 * The launcher's transport, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds.
 */
public class Transport {
}
