package app.core;

import android.graphics.PointF;

/**
 * Reads the value of a keyframe from Lottie JSON. {@link #INSTANCE} reads points of a path.
 */
public class ValueType {
    public static final ValueType INSTANCE = new ValueType();
    /** The value type a default is given with: the points reader. */
    public static final ValueType DEFAULT = INSTANCE;

    public PointF parse(JsonReader reader, float scale) {
        return PointParser.parse(reader, scale);
    }
}
