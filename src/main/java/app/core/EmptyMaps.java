package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The shared empty read-only map (Kotlin's emptyMap()), the default of absent map properties. */
public final class EmptyMaps {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
