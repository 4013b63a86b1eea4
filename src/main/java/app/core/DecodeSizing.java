package app.core;

import coil3.decode.DecodeUtils;
import coil3.size.Scale;
import coil3.size.Size;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Sizes of a decode (Coil's DecodeUtils). */
public final class DecodeSizing {
    private static final Method COMPUTE_DST_SIZE;

    static {
        try {
            // A Kotlin function taking a value class: its JVM name carries a hash suffix.
            COMPUTE_DST_SIZE = DecodeUtils.class.getMethod("computeDstSize-sEdh43o",
                    int.class, int.class, Size.class, Scale.class, Size.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private DecodeSizing() {
    }

    /**
     * The size to decode an image of width x height to, for the target size and scale and no
     * larger than maxSize: width in the high 32 bits, height in the low 32.
     */
    public static long computeTargetSize(int width, int height, Size size, Scale scale, Size maxSize) {
        try {
            return (Long) COMPUTE_DST_SIZE.invoke(null, width, height, size, scale, maxSize);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** The factor that scales width x height to fit (or fill) targetWidth x targetHeight. */
    public static double computeScale(int width, int height, int targetWidth, int targetHeight, Scale scale) {
        return DecodeUtils.computeSizeMultiplier(width, height, targetWidth, targetHeight, scale);
    }
}
