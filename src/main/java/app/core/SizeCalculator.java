package app.core;

import coil3.size.Dimension;
import coil3.size.Scale;
import coil3.size.Size;

/**
 * Works out the size an image is decoded to: the target size, with an undefined side following
 * the image's aspect ratio, no larger than the maximum; packed as width in the high and height in
 * the low 32 bits.
 */
public final class SizeCalculator {
    private SizeCalculator() {
    }

    public static long calculate(int srcWidth, int srcHeight, Size target, Scale scale, ImageSize max) {
        int width = pixels(target.getWidth(), srcWidth);
        int height = pixels(target.getHeight(), srcHeight);
        if (!(target.getWidth() instanceof Dimension.Pixels) && target.getHeight() instanceof Dimension.Pixels) {
            width = Math.round(srcWidth * (height / (float) srcHeight));
        } else if (target.getWidth() instanceof Dimension.Pixels && !(target.getHeight() instanceof Dimension.Pixels)) {
            height = Math.round(srcHeight * (width / (float) srcWidth));
        }
        if (max != null && (width > max.width || height > max.height)) {
            float factor = Math.min(max.width / (float) width, max.height / (float) height);
            width = Math.max(1, (int) (width * factor));
            height = Math.max(1, (int) (height * factor));
        }
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    private static int pixels(Dimension dimension, int original) {
        return dimension instanceof Dimension.Pixels ? ((Dimension.Pixels) dimension).getPx() : original;
    }
}
