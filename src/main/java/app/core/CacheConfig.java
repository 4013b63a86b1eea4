package app.core;

/**
 * The launcher's cache config, one of the types the dependency graph hands out.
 */
public class CacheConfig {
}
