package app.core;

/**
 * A component of the measurement service whose values are computed once by
 * {@link #refreshLocale()}, the first time a getter asks for them through {@link #ensureRefreshed()}.
 */
public abstract class RefreshableComponent {
    public final ComponentHost host;
    private boolean refreshed;

    protected RefreshableComponent(ComponentHost host) {
        this.host = host;
    }

    /**
     * Computes the component's values; returns true when the host must also be told (this base
     * class keeps no such registry, so the result is only informative).
     */
    public abstract boolean refreshLocale();

    /** Computes the values on first use; later calls keep them. */
    public final synchronized void ensureRefreshed() {
        if (!refreshed) {
            refreshLocale();
            refreshed = true;
        }
    }
}
