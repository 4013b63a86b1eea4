package app.core;

/**
 * The launcher's cache options, one of the types the dependency graph hands out.
 */
public class CacheOptions {
}
