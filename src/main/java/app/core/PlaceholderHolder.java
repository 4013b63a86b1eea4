/*
 * The one shared placeholder; its private constructor allows no other instance.
 */
package app.core;

/** The shared {@link PlaceholderBase}. */
public final class PlaceholderHolder extends PlaceholderBase {
    public static final PlaceholderHolder INSTANCE = new PlaceholderHolder();

    private PlaceholderHolder() {
    }
}
