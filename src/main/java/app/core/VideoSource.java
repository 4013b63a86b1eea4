package app.core;

import android.net.Uri;

/** A video to play, by its stream address (a DASH manifest). */
public final class VideoSource {
    public final Uri uri;

    private VideoSource(Uri uri) {
        this.uri = uri;
    }

    public static VideoSource fromUrl(String url) {
        return new VideoSource(Uri.parse(url));
    }
}
