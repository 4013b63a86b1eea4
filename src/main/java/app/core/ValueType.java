package app.core;

import android.graphics.PointF;

/**
 * Reads the value of a keyframe from Lottie JSON. {@link #INSTANCE} reads points of a path.
 */
public class ValueType {
    public static final ValueType INSTANCE = new ValueType();

    public PointF parse(JsonReader reader, float scale) {
        return PointParser.parse(reader, scale);
    }
}
