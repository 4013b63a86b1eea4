/*
 * Groups one cache's five parts as references that the constructor sets once: the instance,
 * notification source, config, list loader and options.
 */
package app.core;

/**
 * The parts of a cache, as CacheBundleFactory assembles them.
 */
public final class CacheBundle {
    public final Instance instance;
    public final NotificationSource source;
    public final CacheConfig config;
    public final ListLoader loader;
    public final CacheOptions options;

    public CacheBundle(Instance instance, NotificationSource source, CacheConfig config, ListLoader loader, CacheOptions options) {
        this.instance = instance;
        this.source = source;
        this.config = config;
        this.loader = loader;
        this.options = options;
    }
}
