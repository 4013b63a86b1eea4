package app.core;

import android.net.Uri;

/** A web address as the launcher opens it: the parsed {@link #uri}. */
public class UrlParser {
    public final Uri uri;

    public UrlParser(Uri uri) {
        this.uri = uri;
    }

    public static UrlParser parse(String url) {
        return new UrlParser(Uri.parse(url));
    }
}
