/*
 * Parses small JSON snippets through PropertyParser.parseAnimatableValue. It checks which kind of
 * AnimatedValue comes back and the point it yields, with each coordinate scaled by the dp factor
 * from FloatParser.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyParserTest {
    /**
     * Wraps the JSON in a JsonReader so that each case takes one line.
     */
    private static AnimatedValue parse(String json, ParseContext context) {
        return PropertyParser.parseAnimatableValue(JsonReader.of(json), context);
    }

    @Test
    public void parsesKeyframesOrSplitDimensionsAndWarnsOnExpressions() {
        float dp = FloatParser.dpScale();

        // A static point under "k" becomes a keyframe list of one entry.
        AnimatedValue point = parse("{\"k\": [10, 20]}", new ParseContext());
        assertTrue(point instanceof KeyframeList);
        PointF value = (PointF) point.getValue();
        // Each coordinate comes back multiplied by dp; at a scale of 2 the point would be (20,
        // 40).
        assertEquals(10 * dp, value.x, 0.001f);
        assertEquals(20 * dp, value.y, 0.001f);

        // Separate x and y; an expression for x is skipped with one warning and x stays 0.
        ParseContext context = new ParseContext();
        // Separate x and y keys give a SplitAnimatableValue. The string under x is an expression,
        // so it is skipped with a warning and x reads 0. The keyframe 4 under y is scaled, and z
        // plays no part in the point checked.
        AnimatedValue split = parse("{\"x\": \"time * 2\", \"y\": {\"k\": 4}, \"z\": 1}", context);
        assertTrue(split instanceof SplitAnimatableValue);
        PointF splitValue = (PointF) split.getValue();
        assertEquals(0.0f, splitValue.x, 0.001f);
        assertEquals(4 * dp, splitValue.y, 0.001f);
        // The warning goes to the ParseContext passed in; a fresh one is made here so the first
        // parse cannot add to the count.
        assertEquals(1, context.getWarnings().size());
        assertTrue(context.getWarnings().contains("Lottie doesn't support expressions."));
    }
}
