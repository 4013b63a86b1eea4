package app.core;

/** Renders icons into bitmaps (ThemeFileReader 21), in the context its provider gives (a {@link ContextHolder}). */
public final class IconRenderer {
    public final Object contextProvider;

    public IconRenderer(Object contextProvider) {
        this.contextProvider = contextProvider;
    }
}
