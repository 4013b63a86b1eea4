package app.core;

import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * A mutable collection as Kotlin sees it (Kotlin's {@link KMutableCollection} marker), for the
 * collection views written in Java ({@link MapView}).
 */
public interface MapViewSource extends KMutableCollection {
}
