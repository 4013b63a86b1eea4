/*
 * Builds an Android LinearGradient shader from the stored colours, stops and two packed points:
 * toShader turns each colour into ARGB, copies positions into float stops when present, and splits
 * start and end into their x and y.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

/**
 * A linear gradient from start to end (packed offsets) through colors (packed colours as
 * {@link LongCompare}s) at positions (0 to 1; null spreads them evenly).
 */
public final class GradientBrush {
    public final List colors;
    public final List positions;
    public final long start;
    public final long end;

    public GradientBrush(List colors, List positions, long start, long end) {
        this.colors = colors;
        this.positions = positions;
        this.start = start;
        this.end = end;
    }

    public Shader toShader() {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = ColorUtil.toArgb(((LongCompare) colors.get(i)).value);
        }
        // Stays null when positions is null, which LinearGradient takes as evenly spaced colours.
        float[] stops = null;
        if (positions != null) {
            stops = new float[positions.size()];
            for (int i = 0; i < stops.length; i++) {
                stops[i] = ((Number) positions.get(i)).floatValue();
            }
        }
        // Each packed long holds two float bit patterns: the high 32 bits are x and the low 32
        // bits y; CLAMP extends the edge colours beyond the end points.
        return new LinearGradient(
                Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 0xffffffffL)),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 0xffffffffL)),
                argb, stops, Shader.TileMode.CLAMP);
    }
}
