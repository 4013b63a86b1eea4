package app.core;

import java.util.List;

/**
 * The item entries together with the dependency they wait on.
 */
public final class Combined {
    public final List<?> items;
    public final DependencyWrapper dependency;

    public Combined(List<?> items, DependencyWrapper dependency) {
        this.items = items;
        this.dependency = dependency;
    }
}
