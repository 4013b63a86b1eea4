package app.core;

import android.net.Uri;

/**
 * Parses web addresses written in the code into Uris.
 */
public final class UrlParser {
    private UrlParser() {
    }

    public static Uri parse(String url) {
        return Uri.parse(url);
    }
}
