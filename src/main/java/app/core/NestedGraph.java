package app.core;

import java.util.Map;

/**
 * A navigation graph nested under a route: the route it starts at (null: its first one), the
 * transition it opens with (null: the default one) and its screens by route.
 */
public final class NestedGraph {
    public final Object startRoute;
    public final SingleArgFunction transition;
    public final Map<Object, ScreenEntry> destinations;

    public NestedGraph(Object startRoute, SingleArgFunction transition, Map<Object, ScreenEntry> destinations) {
        this.startRoute = startRoute;
        this.transition = transition;
        this.destinations = destinations;
    }
}
