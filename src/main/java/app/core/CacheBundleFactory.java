/*
 * Builds a CacheBundle from two lazily supplied values plus fixed configuration. The constructor
 * only stores its arguments. Each create() call reads both lazy values, casts them to Instance and
 * NotificationSource, and passes them with the stored config, policy and options to a new bundle.
 */
package app.core;

public final class CacheBundleFactory {
    public final CacheConfig config;
    public final LazyValue firstSource;
    public final CacheOptions options;
    public final ListLoader policy;
    public final LazyValue secondSource;

    public CacheBundleFactory(LazyValue lazyObject1, LazyValue lazyObject2, CacheConfig config, ListLoader policy, CacheOptions options) {
        super();
        this.firstSource = lazyObject1;
        this.secondSource = lazyObject2;
        this.config = config;
        this.policy = policy;
        this.options = options;
    }

    /**
     * Both values are fetched on every call, not at construction. A value of the wrong type makes
     * its cast throw ClassCastException before any bundle is built.
     */
    public final CacheBundle create() {
        Instance first = (Instance) this.firstSource.getValue();
        Object second = this.secondSource.getValue();

        NotificationSource source = (NotificationSource) second;
        CacheConfig cfg = this.config;
        ListLoader loader = this.policy;
        CacheOptions opts = this.options;

        return new CacheBundle(first, source, cfg, loader, opts);
    }
}
