package app.core;

import android.graphics.ImageDecoder;

/** Refuses partial images: a decode error fails the decode instead of giving an incomplete bitmap. */
public final class PartialImageHandler implements ImageDecoder.OnPartialImageListener {
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
