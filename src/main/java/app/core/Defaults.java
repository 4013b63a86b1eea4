package app.core;

import coil3.Extras;
import coil3.request.ImageRequests_androidKt;

/** The keys of the decode options image requests carry (Coil's request extras). */
public final class Defaults {
    public static final OptionKey COLOR_SPACE = new OptionKey(ImageRequests_androidKt.getColorSpace(Extras.Key.Companion));
    public static final OptionKey PREMULTIPLIED = new OptionKey(ImageRequests_androidKt.getPremultipliedAlpha(Extras.Key.Companion));
    public static final OptionKey CONFIG = new OptionKey(ImageRequests_androidKt.getBitmapConfig(Extras.Key.Companion));
    /** Whether a JPEG may be decoded without alpha (RGB_565); off unless a request turns it on. */
    public static final OptionKey ALLOW_RGB565 = new OptionKey(new Extras.Key<>(Boolean.FALSE));

    private Defaults() {
    }
}
