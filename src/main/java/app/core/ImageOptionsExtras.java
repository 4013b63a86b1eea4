package app.core;

import coil3.Extras;
import coil3.ExtrasKt;

/** Reads the extras of image request options. */
public final class ImageOptionsExtras {
    private ImageOptionsExtras() {
    }

    /** The value the options' extras hold for key, or the key's default (Coil's getOrDefault). */
    public static Object getParameters(ImageRequestOptions options, Extras.Key key) {
        return ExtrasKt.getOrDefault(options.extras, key);
    }
}
