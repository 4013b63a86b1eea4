package app.core;

/** Holds the components an image loader is made with (Coil's component registry). */
public final class ImageLoaderProvider {
    public final Object components;

    public ImageLoaderProvider(Object components) {
        this.components = components;
    }
}
