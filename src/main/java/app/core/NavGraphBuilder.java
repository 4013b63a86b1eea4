package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a navigation graph: each route with its destination (a screen or a nested graph), in the order added. */
public final class NavGraphBuilder {
    public final Map<Object, Object> destinations = new LinkedHashMap<>();
}
