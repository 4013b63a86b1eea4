package app.core;

import android.net.Uri;

/** Configuration of an ImageFetch: the uri read when the stored file is missing. */
public final class FetchConfig {
    public final Uri fallback;

    public FetchConfig(Uri fallback) {
        this.fallback = fallback;
    }
}
