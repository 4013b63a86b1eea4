package app.core;

/** A decode of one image (as Coil's decoders): the options it decodes with. */
public class ImageRequest {
    public final ImageRequestOptions options;

    public ImageRequest(ImageRequestOptions options) {
        this.options = options;
    }
}
