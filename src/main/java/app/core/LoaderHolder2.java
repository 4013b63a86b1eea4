package app.core;

/** What a colour swatch icon is drawn with: the icon provider ({@link DefaultIconProvider}). */
public final class LoaderHolder2 {
    public final Object imageSource;

    public LoaderHolder2(Object imageSource) {
        this.imageSource = imageSource;
    }
}
