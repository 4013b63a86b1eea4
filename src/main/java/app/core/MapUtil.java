package app.core;

/** Sizes of hash maps (Kotlin's mapCapacity). */
public final class MapUtil {
    private MapUtil() {
    }

    /** The initial capacity of a hash map that holds {@code expectedSize} entries without growing. */
    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
