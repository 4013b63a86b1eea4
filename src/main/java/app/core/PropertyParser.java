package app.core;

import java.util.ArrayList;

/**
 * Parser for point properties.
 *
 * The value is given either as keyframes under "k" or as separate "x" and "y" values.
 */
public abstract class PropertyParser {
    // Field keys: "k" (keyframes), "x" and "y" (separate dimensions)
    public static final PropertyKeys propertyKeys = PropertyKeys.of("k", "x", "y");

    /**
     * Parse the property object.
     *
     * Returns the keyframes if "k" was present, otherwise a SplitAnimatableValue built from "x" and "y".
     * Expression values for "x" or "y" are skipped and reported as a warning.
     */
    public static AnimatedValue parseAnimatableValue(JsonReader reader, ParseContext context) {
        ValueHolder xValue = null;
        ValueHolder yValue = null;
        boolean hasExpression = false;
        KeyframeList keyframes = null;
        reader.beginObject();

        // Token 4 ends the object; a value of token 6 is an expression
        while (reader.peek() != 4) {
            switch (reader.selectName(propertyKeys)) {
                case 0:
                    keyframes = parseKeyframes(reader, context);
                    break;
                case 1:
                    // Skipping an expression leaves xValue unchanged, null unless set earlier.
                    if (reader.peek() != 6) {
                        xValue = FlowDispatch.parseFloat(reader, context, true);
                    } else {
                        reader.skipValue();
                        hasExpression = true;
                    }
                    break;
                case 2:
                    if (reader.peek() != 6) {
                        yValue = FlowDispatch.parseFloat(reader, context, true);
                    } else {
                        reader.skipValue();
                        hasExpression = true;
                    }
                    break;
                // Unknown names and their values are skipped so the reader stays aligned for the
                // next name.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // One warning is added no matter how many expressions were skipped.
        if (hasExpression) {
            context.addWarning("Lottie doesn't support expressions.");
        }
        // Keyframes take precedence; any "x" or "y" read alongside them is dropped.
        if (keyframes != null) {
            return keyframes;
        }
        // Either dimension may be null here when it was missing or given as an expression.
        return new SplitAnimatableValue(xValue, yValue);
    }

    /**
     * Parse a keyframe array, or a single static point when the value is not an array.
     */
    public static KeyframeList parseKeyframes(JsonReader reader, ParseContext context) {
        ArrayList entries = new ArrayList<>();
        // Token 1 starts an array; any other value is read as one static point.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // Peeked before the parse call consumes the value.
                boolean isItemStart = reader.peek() == 3;
                entries.add(new PathKeyframe(context, KeyframeParser.parse(reader, context, FloatParser.dpScale(), ValueType.INSTANCE, isItemStart, false)));
            }
            reader.endArray();
            // Sorted once, after the whole array has been read.
            KeyframeSorter.sort(entries);
        } else {
            // A single point still becomes a list of one entry, so callers always get a
            // KeyframeList.
            entries.add(new Keyframe(PointParser.parse(reader, FloatParser.dpScale())));
        }
        return new KeyframeList(entries);
    }

}
