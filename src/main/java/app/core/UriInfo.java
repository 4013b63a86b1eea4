package app.core;

import android.net.Uri;

import java.io.File;

/**
 * An image address and where its image is: a local one (a file or content on the device) is only
 * at hand once cached as a file, a remote one is fetched when needed.
 */
public final class UriInfo {
    public final Uri uri;

    public UriInfo(Uri uri) {
        this.uri = uri;
    }

    /** Whether the address points at the device (file or content), not the network. */
    public boolean isLocal() {
        String scheme = uri == null ? null : uri.getScheme();
        return scheme == null || scheme.equals("file") || scheme.equals("content");
    }

    /** Whether the image is at hand as a file. */
    public boolean isCached() {
        if (uri == null) {
            return false;
        }
        String path = uri.getPath();
        return ("file".equals(uri.getScheme()) || uri.getScheme() == null) && path != null && new File(path).exists();
    }
}
