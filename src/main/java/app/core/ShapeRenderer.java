/*
 * Draws a chart onto the canvas passed to draw, scaling every point from a 359 by 271 design space
 * to the canvas size. The curve comes from the shared segment list in ChartLayout and is first
 * filled down to a baseline with a fading gradient, then stroked with a three-stop gradient. Dots
 * mark the ends of the first and last segments, numbered labels run along the bottom edge, and two
 * text lines are placed near the top. The constructor only captures colors, strings, styles and a
 * text measurer; all layout data is read from ChartLayout at draw time.
 */
package app.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShapeRenderer implements Callback {
    public final long $accent;
    public final Node $textMeasurer;
    public final Descriptor $textStyle;
    public final String $leftText;
    public final String $rightText;
    public final String $changeText;
    public final long $highlightColor;
    public final String $changeValue;
    public final Descriptor $labelStyle;
    public final long $mutedColor;

    /**
     * Arguments are stored in order: accent color, text measurer, text style, left, right and
     * change text, highlight color, change value, label style and muted color.
     */
    public ShapeRenderer(long j, Node textMeasurer, Descriptor textStyle, String str, String str2, String str3, long j2, String str4, Descriptor labelStyle, long j3) {
        this.$accent = j;
        this.$textMeasurer = textMeasurer;
        this.$textStyle = textStyle;
        this.$leftText = str;
        this.$rightText = str2;
        this.$changeText = str3;
        this.$highlightColor = j2;
        this.$changeValue = str4;
        this.$labelStyle = labelStyle;
        this.$mutedColor = j3;
    }

    // Points and sizes are packed into a long: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final Object draw(Object o) {
        // The argument must be a ChartCanvas, or the cast throws ClassCastException.
        ChartCanvas canvas = (ChartCanvas) o;
        ArrayList heights = ChartLayout.heights;
        long colorOne = ChartLayout.colorOne;
        // Per-axis scale factors: a canvas 718 pixels wide gives width 2.0, so design x 10 lands
        // at pixel 20.
        float width = Float.intBitsToFloat((int) (canvas.size() >> 32)) / 359.0F;
        float height = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) / 271.0F;
        long scalePoint = ChartLayout.scalePoint(width, height, ChartLayout.ctrl1);
        List sections = ChartLayout.sections;
        long scalePoint2 = ChartLayout.scalePoint(width, height, ((Segment) QueryHelper.first(sections)).one);
        long scalePoint3 = ChartLayout.scalePoint(width, height, ((Segment) QueryHelper.last(sections)).one);
        // Baseline at design y 243, where the fill area is closed off.
        float f = 243.0F * height;
        PathHolder lineHolder = PathPool.obtain();
        int startX = (int) (scalePoint >> 32);
        float startXValue = Float.intBitsToFloat(startX);
        float startYValue = Float.intBitsToFloat((int) (scalePoint & 0xffffffffL));
        Path linePath = lineHolder.path;
        // The path starts at the scaled ChartLayout.ctrl1 and each segment appends a cubic through
        // its two control points to its end point.
        linePath.moveTo(startXValue, startYValue);
        for (Segment segment : (List<Segment>) sections) {
            long scalePoint4 = ChartLayout.scalePoint(width, height, segment.ctrl1);
            long scalePoint5 = ChartLayout.scalePoint(width, height, segment.ctrl2);
            long scalePoint6 = ChartLayout.scalePoint(width, height, segment.one);
            linePath.cubicTo(Float.intBitsToFloat((int) (scalePoint4 >> 32)),
                    Float.intBitsToFloat((int) (scalePoint4 & 0xffffffffL)), Float.intBitsToFloat((int) (scalePoint5 >> 32)),
                    Float.intBitsToFloat((int) (scalePoint5 & 0xffffffffL)), Float.intBitsToFloat((int) (scalePoint6 >> 32)),
                    Float.intBitsToFloat((int) (scalePoint6 & 0xffffffffL)));
        }
        PathHolder fillHolder = PathPool.obtain();
        Path path = fillHolder.path;
        // The fill path copies the finished curve and is closed below it, so lineHolder stays an
        // open curve for the stroke.
        PathHolder.copyInto(fillHolder, lineHolder);
        int endX = (int) (scalePoint3 >> 32);
        // Drops from the last point to the baseline, runs back to the start x, and close() returns
        // to the curve's first point.
        path.lineTo(Float.intBitsToFloat(endX), f);
        path.lineTo(Float.intBitsToFloat(startX), f);
        path.close();
        LongCompare[] fillColors = new LongCompare[2];
        long fillColor = ChartLayout.fillColor;
        // The fill color is scaled by 0.42 for the top stop and by 0.0 for the bottom stop; the
        // gradient runs vertically from the last point's y down to the baseline.
        long fadedFill = LongCompare.scale(fillColor, 0.42F);
        fillColors[0] = new LongCompare(fadedFill);
        long clearFill = LongCompare.scale(fillColor, 0.0F);
        fillColors[1] = new LongCompare(clearFill);
        List fillColorList = CollectionUtils.listOf(fillColors);
        float endY = Float.intBitsToFloat((int) (scalePoint3 & 0xffffffffL));
        // Masking the low int stops a negative y bit pattern from sign-extending into the x half.
        long fillStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
        long fillEnd = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
        ChartCanvas.drawPath(canvas, fillHolder, new GradientBrush(fillColorList, null, fillStart, fillEnd), 0.0F, null, 60);
        // Stops at 0, 0.45 and 1 for a horizontal stroke gradient running from the curve's start x
        // to the last point's x.
        KeyedItem[] stops = new KeyedItem[3];
        Float f3 = 0.0F;
        LongCompare startColor = new LongCompare(colorOne);
        stops[0] = new KeyedItem(f3, startColor);
        Float f4 = 0.45F;
        long lift = ChartLayout.lift;
        LongCompare liftColor = new LongCompare(lift);
        stops[1] = new KeyedItem(f4, liftColor);
        Float f5 = 1.0F;
        long colorFour = ChartLayout.colorFour;
        LongCompare endColor = new LongCompare(colorFour);
        stops[2] = new KeyedItem(f5, endColor);
        float gradientStartX = Float.intBitsToFloat(startX);
        float gradientEndX = Float.intBitsToFloat(endX);
        KeyedItem[] stopsCopy = Arrays.copyOf(stops, 3);
        long lineStart = (long) Float.floatToRawIntBits(gradientStartX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long lineEnd = (long) Float.floatToRawIntBits(gradientEndX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        // Colors and positions are split into parallel lists in stop order, so index i of each
        // belongs to the same stop.
        int length = stopsCopy.length;
        ArrayList colors = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            long value = ((LongCompare) stopsCopy[i].value).value;
            colors.add(new LongCompare(value));
        }
        int length1 = stopsCopy.length;
        ArrayList positions = new ArrayList<>(length1);
        for (int i = 0; i < length1; i++) {
            positions.add(Float.valueOf(((Number) stopsCopy[i].key).floatValue()));
        }
        // The stroke is drawn after the fill so it sits on top of it.
        ChartCanvas.drawPath(canvas, lineHolder, new GradientBrush(colors, positions, lineStart, lineEnd), 0.0F,
                new Shadow(canvas.dp(4.0F), 0.0F, 1, 0, 26), 52);
        // Each end gets a plain dot and then a shadowed dot at the same center; later calls paint
        // over earlier ones.
        float dotRadius = canvas.dp(7.0F);
        ChartCanvas.drawDot(canvas, $accent, dotRadius, scalePoint2, null, 120);
        ChartCanvas.drawDot(canvas, ChartLayout.colorOne, canvas.dp(7.0F), scalePoint2,
                new Shadow(canvas.dp(3.5F), 0.0F, 0, 0, 30), 104);
        long endDotColor = ChartLayout.colorFour;
        ChartCanvas.drawDot(canvas, endDotColor, canvas.dp(8.0F), scalePoint3, null, 120);
        ChartCanvas.drawDot(canvas,
                LongCompare.scale(endDotColor, 0.4F), canvas.dp(15.0F), scalePoint3,
                new Shadow(canvas.dp(2.3F), 0.0F, 0, 0, 30), 104);
        int size = heights.size();
        int index = 0;
        int position = 0;
        Node textMeasurer;
        long labelColor;
        // labelColor is reset to the highlight color before the exit test, so it holds the
        // highlight color after the loop and the change line below uses it.
        while (true) {
            textMeasurer = $textMeasurer;
            labelColor = this.$highlightColor;
            if (position >= size) {
                break;
            }
            Object item = heights.get(position);
            position++;
            int next = index + 1;
            // index only goes negative after int overflow.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            float floatValue = ((Number) item).floatValue();
            // Labels are numbered from 1 while index counts from 0.
            TextLayout layout = Node.measure(textMeasurer,
                    new Text(String.valueOf(next)), $labelStyle, 0L, 2044);
            long packed = layout.packed;
            // Only the last label keeps the highlight color.
            if (index != CollectionUtils.lastIndex(heights)) {
                labelColor = $mutedColor;
            }
            // The label is centered on heights value times width and sits on the bottom edge;
            // value 100, width 2 and label width 30 give x 185.
            float labelX = floatValue * width - (int) (packed >> 32) / 2.0F;
            float labelY = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) - (int) (packed & 0xffffffffL);
            TextPainter.drawText(canvas, layout, labelColor,
                    (long) Float.floatToRawIntBits(labelX) << 32 | Float.floatToRawIntBits(labelY) & 0xffffffffL);
            index = next;
        }
        // The left line starts at design x 10 and may span the rest of the canvas width.
        float leftX = width * 10.0F;
        int leftWidth = (int) (Float.intBitsToFloat((int) (canvas.size() >> 32)) - leftX);
        LongCompare leftColor = new LongCompare(colorOne);
        KeyedItem left = new KeyedItem($leftText, leftColor);
        long colorTwo = ChartLayout.colorTwo;
        LongCompare rightColor = new LongCompare(colorTwo);
        KeyedItem right = new KeyedItem($rightText, rightColor);
        LeftLabelOffset leftOffset = new LeftLabelOffset(leftX, height);
        Descriptor textStyle = this.$textStyle;
        ChartLayout.drawLabelLine(canvas, textMeasurer, textStyle, leftWidth, left, right, leftOffset);
        // The right line is placed at design x 351, which is also passed as its width limit.
        float rightX = width * 351.0F;
        LongCompare changeColor = new LongCompare(labelColor);
        KeyedItem change = new KeyedItem($changeText, changeColor);
        LongCompare valueColor = new LongCompare(labelColor);
        ChartLayout.drawLabelLine(canvas, textMeasurer, textStyle, (int) rightX, change,
                new KeyedItem($changeValue, valueColor), new RightLabelOffset(0, rightX));
        // The drawing is done through side effects; the Callback result is only the unit instance.
        return UnitValue.INSTANCE;
    }
}
