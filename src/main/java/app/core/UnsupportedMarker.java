package app.core;

/**
 * Picks the constructor of a dispatcher whose body only throws (an unsupported operation).
 */
public final class UnsupportedMarker {
}
