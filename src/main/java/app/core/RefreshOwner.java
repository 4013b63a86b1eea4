package app.core;

/** Asks its target (a {@link Refreshable}) to refresh. */
public final class RefreshOwner {
    public final Object target;

    public RefreshOwner(Object target) {
        this.target = target;
    }
}
