package app.core;

/** A URL an annotated text range points to. */
public final class UrlValue {
    public final String url;

    public UrlValue(String url) {
        this.url = url;
    }
}
