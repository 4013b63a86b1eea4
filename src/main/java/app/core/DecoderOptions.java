package app.core;

import android.graphics.Bitmap;

import coil3.Extras;
import coil3.request.ImageRequests_androidKt;

/** Extras keys of the Android bitmap decode settings (Coil's). */
public final class DecoderOptions {
    /** Whether a smaller-memory (RGB_565, low-RAM) decode is allowed. */
    public static final Extras.Key memoryPolicyKey = ImageRequests_androidKt.getAllowRgb565(Extras.Key.Companion);
    /** The color space to decode into, or null for the image's own. */
    public static final Extras.Key colorSpaceKey = ImageRequests_androidKt.getColorSpace(Extras.Key.Companion);
    /** Whether the bitmap's alpha is premultiplied. */
    public static final Extras.Key unpremultipliedKey = ImageRequests_androidKt.getPremultipliedAlpha(Extras.Key.Companion);
    private static final Extras.Key bitmapConfigKey = ImageRequests_androidKt.getBitmapConfig(Extras.Key.Companion);

    private DecoderOptions() {
    }

    /** The bitmap config the options ask for. */
    public static Bitmap.Config getConfig(ImageRequestOptions options) {
        return (Bitmap.Config) ImageOptionsExtras.getParameters(options, bitmapConfigKey);
    }
}
