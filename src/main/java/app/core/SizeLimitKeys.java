package app.core;

import coil3.Extras;
import coil3.request.ImageRequestsKt;

/** Extras key of the largest size a decoded bitmap may have (Coil's maxBitmapSize). */
public final class SizeLimitKeys {
    public static final Extras.Key sizeLimitKey = ImageRequestsKt.getMaxBitmapSize(Extras.Key.Companion);

    private SizeLimitKeys() {
    }
}
