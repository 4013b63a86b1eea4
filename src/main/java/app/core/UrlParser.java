/*
 * Parses a link string once with Uri.parse and keeps the result; toString gives back the Uri's own
 * string form.
 */
package app.core;

import android.net.Uri;

/** A link parsed into its parts (android.net.Uri). */
public final class UrlParser {
    public final Uri uri;

    private UrlParser(Uri uri) {
        this.uri = uri;
    }

    public static UrlParser parse(String url) {
        return new UrlParser(Uri.parse(url));
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
