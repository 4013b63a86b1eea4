package app.core;

/**
 * Pixel arithmetic.
 */
public final class PxMath {
    private PxMath() {
    }

    /** A pixel size rounded to whole pixels. */
    public static int roundPx(float px) {
        return Math.round(px);
    }
}
