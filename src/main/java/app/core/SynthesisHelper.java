package app.core;

import android.graphics.Typeface;

/**
 * Makes up the weight or style a family has no font for: a font lighter than semi-bold (600) is
 * drawn bolder when a semi-bold or heavier weight is asked for, an upright font slanted when
 * italic is asked for, each only when the request allows it (synthesis bit 1 weight, bit 2 style).
 */
public final class SynthesisHelper {
    private static final int SYNTHESIS_WEIGHT = 1;
    private static final int SYNTHESIS_STYLE = 2;

    private SynthesisHelper() {
    }

    public static Object synthesize(int synthesis, Object typeface, FontEntry entry, WeightSpec weight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean bolder = (synthesis & SYNTHESIS_WEIGHT) != 0 && weight.value >= 600 && entry.weight.value < 600;
        boolean slanted = (synthesis & SYNTHESIS_STYLE) != 0 && style == 1 && entry.style != 1;
        if (!bolder && !slanted) {
            return typeface;
        }
        return Typeface.create((Typeface) typeface, bolder ? weight.value : entry.weight.value, slanted || entry.style == 1);
    }
}
