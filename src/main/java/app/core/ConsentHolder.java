package app.core;

/** The cache of slideshow images ({@link ConsentSource}), shared by the screens that show slideshows. */
public final class ConsentHolder {
    public static final ConsentSource consent = new ConsentSource();

    private ConsentHolder() {
    }
}
