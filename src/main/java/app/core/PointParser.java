/*
 * Parses a Lottie point value from a JsonReader and scales it. parse dispatches on the next token
 * to handle three forms, and numberOf reads object fields that may be plain numbers or arrays.
 */
package app.core;

import android.graphics.PointF;

/**
 * Reads a point from Lottie JSON: [x, y], {"x": .., "y": ..} or two bare numbers, times scale.
 */
public abstract class PointParser {
    private static final PropertyKeys XY = PropertyKeys.of("x", "y");

    public static PointF parse(JsonReader reader, float scale) {
        int token = reader.peek();
        if (token == JsonReader.BEGIN_ARRAY) {
            // Array form: the first two numbers are x and y, and any further entries, such as a z
            // value, are skipped so the reader ends past the array. For example, [10, 20, 0] with
            // scale 2 gives (20, 40).
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.peek() != JsonReader.END_ARRAY) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        if (token == JsonReader.BEGIN_OBJECT) {
            // Missing keys keep 0, so {"x": 5} with scale 2 gives (10, 0).
            float x = 0.0f;
            float y = 0.0f;
            reader.beginObject();
            while (reader.hasNext()) {
                // Any result other than 0 or 1 is an unknown name, which is skipped together with
                // its value.
                switch (reader.selectName(XY)) {
                    case 0:
                        x = numberOf(reader);
                        break;
                    case 1:
                        y = numberOf(reader);
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        // Bare-number form: the reader is already inside an enclosing array. Two numbers are read
        // and the rest of that array is skipped, but the array is not closed here.
        if (token == JsonReader.NUMBER) {
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        }
        // Any other token, such as a string or null, cannot be a point.
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }

    /** A number, or the first number of an array. */
    static float numberOf(JsonReader reader) {
        // For an array, only its first number is used; for example, [3, 7] gives 3.
        if (reader.peek() != JsonReader.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
