package app.core;

/**
 * The graph's view of a {@link Dependency} (a latch with an optional subscriber).
 */
public final class DependencyWrapper {
    public final Dependency dependency;

    public DependencyWrapper(Dependency dependency) {
        this.dependency = dependency;
    }
}
