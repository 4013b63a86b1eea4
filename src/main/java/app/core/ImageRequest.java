package app.core;

/** A decode of one image (as Coil's decoders): the options it decodes with and the data to decode. */
public class ImageRequest {
    public final ImageRequestOptions options;

    /** The image's encoded data; null for a request that only carries options. */
    public final ImageData source;
    /** The lock that limits how many decodes run at once. */
    public final Object lock;

    public ImageRequest(ImageRequestOptions options) {
        this(options, null, null);
    }

    public ImageRequest(ImageRequestOptions options, ImageData source, Object lock) {
        this.options = options;
        this.source = source;
        this.lock = lock;
    }
}
