/*
 * Turns the reader's current JSON value into one Keyframe. A non-animated property becomes a
 * constant keyframe from a single valueType parse. An animated one is read field by field, then
 * given an interpolator: linear when held or when either easing handle is missing, otherwise a
 * cubic curve from the two handles. The end frame is left null here; KeyframeSorter later sets it
 * to the next keyframe's start frame.
 */
package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Reads one Lottie keyframe: with animated set, an object {"t": start frame, "s": start value,
 * "e": end value, "o"/"i": easing handles, "h": 1 to hold, "to"/"ti": path handles}; otherwise a
 * bare value that never changes.
 */
public abstract class KeyframeParser {
    /**
     * selectName returns the position of the name in this list, so the case numbers in parse
     * follow this order; reordering the names breaks the switch.
     */
    private static final PropertyKeys NAMES = PropertyKeys.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final PropertyKeys XY = PropertyKeys.of("x", "y");

    public static Keyframe parse(JsonReader reader, ParseContext context, float scale, ValueType valueType,
            boolean animated, boolean isDp) {
        if (!animated) {
            return new Keyframe(valueType.parse(reader, scale));
        }
        // These defaults stand for absent fields: start frame 0, no values, no handles, not held.
        float startFrame = 0.0f;
        Object startValue = null;
        Object endValue = null;
        PointF outHandle = null;
        PointF inHandle = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Any name outside NAMES falls to the default branch, which skips both the name and
            // its value so the loop stays aligned.
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueType.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueType.parse(reader, scale);
                    break;
                case 3:
                    outHandle = handle(reader);
                    break;
                case 4:
                    inHandle = handle(reader);
                    break;
                case 5:
                    // Only exactly 1 marks a hold; 0 or any other number leaves the keyframe
                    // animated.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointParser.parse(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointParser.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            // A hold keeps the start value until the next keyframe.
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (outHandle != null && inHandle != null) {
            // Only x is clamped and y is passed unchanged, so an eased value may overshoot. For
            // example, out handle (1.3, 0.8) becomes control point (1.0, 0.8).
            interpolator = new PathInterpolator(clampX(outHandle.x), outHandle.y, clampX(inHandle.x), inHandle.y);
        } else {
            interpolator = new LinearInterpolator();
        }
        // A held keyframe reaches here with endValue equal to startValue, so it draws a flat
        // segment.
        Keyframe keyframe = new Keyframe(context, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /** Easing handles must lie within 0 to 1 on x. */
    private static float clampX(float x) {
        // For example, -0.2 becomes 0, 0.4 stays 0.4, and 1.3 becomes 1.
        return Math.max(0.0f, Math.min(1.0f, x));
    }

    /**
     * A handle object without "x" or "y" leaves that coordinate at 0.
     */
    private static PointF handle(JsonReader reader) {
        float x = 0.0f;
        float y = 0.0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(XY)) {
                case 0:
                    x = PointParser.numberOf(reader);
                    break;
                case 1:
                    y = PointParser.numberOf(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x, y);
    }
}
