/*
 * Builds a fixed curve and draws a chart from it with low and high labels. A static block packs
 * six segments of three float points each, after a packed origin, and combines the origin x with
 * each segment's end x. The aliases below it expose these lists and colours. drawChart reads
 * density, typography, metrics and four string resources from the composer. It remembers a
 * LabelFactory and a ShapeRenderer, rebuilt only when their inputs change, and hands the renderer
 * to ChartCanvas, while three public helpers place and scale label text and points.
 */
package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract and holding only static members, so everything here is reached through the class
 * itself.
 */
public abstract class ChartLayout {
    // Offsets are packed into a long: x in the high 32 bits, y in the low 32 bits.
    public static final long packedOrigin = (long) Float.floatToRawIntBits(14.2F) << 32
            | Float.floatToRawIntBits(121.6F) & 0xffffffffL;

    /**
     * The six curve segments, filled once in the static block.
     */
    public static final List segments;

    /**
     * Built in the static block by ListUtil.zip from the origin x and the segments' end xs.
     */
    public static final ArrayList xCoords;

    /**
     * colorOne to colorFive are each set once in the static block through ColorUtil.colorOf.
     */
    public static final long colorOne;

    public static final long colorTwo;

    public static final long colorThree;

    public static final long colorFour;

    public static final long colorFive;

    static {
        // Across the six segments the packed x values climb from 41.3 to 344.8 while y falls from
        // 134.1 to 34.1.
        ChartPoint first = new ChartPoint(
                (long) Float.floatToRawIntBits(41.3F) << 32 | Float.floatToRawIntBits(134.1F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(55.5F) << 32 | Float.floatToRawIntBits(145.5F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(69.7F) << 32 | Float.floatToRawIntBits(145.5F) & 0xffffffffL);
        // Index order here fixes the order of the segments and of the end xs collected from them.
        ChartPoint[] points = new ChartPoint[6];
        points[0] = first;
        points[1] = new ChartPoint(
                (long) Float.floatToRawIntBits(96.8F) << 32 | Float.floatToRawIntBits(145.5F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(109.8F) << 32 | Float.floatToRawIntBits(126.2F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(124.0F) << 32 | Float.floatToRawIntBits(126.2F) & 0xffffffffL);
        points[2] = new ChartPoint(
                (long) Float.floatToRawIntBits(151.2F) << 32 | Float.floatToRawIntBits(126.2F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(165.3F) << 32 | Float.floatToRawIntBits(102.3F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(179.5F) << 32 | Float.floatToRawIntBits(94.4F) & 0xffffffffL);
        points[3] = new ChartPoint(
                (long) Float.floatToRawIntBits(206.7F) << 32 | Float.floatToRawIntBits(77.3F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(220.8F) << 32 | Float.floatToRawIntBits(68.2F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(235.0F) << 32 | Float.floatToRawIntBits(65.9F) & 0xffffffffL);
        ChartPoint fifth = new ChartPoint(
                (long) Float.floatToRawIntBits(262.2F) << 32 | Float.floatToRawIntBits(59.1F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(276.3F) << 32 | Float.floatToRawIntBits(50.0F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(289.3F) << 32 | Float.floatToRawIntBits(46.6F) & 0xffffffffL);
        ChartPoint sixth = new ChartPoint(
                (long) Float.floatToRawIntBits(316.5F) << 32 | Float.floatToRawIntBits(42.1F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(330.7F) << 32 | Float.floatToRawIntBits(36.4F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(344.8F) << 32 | Float.floatToRawIntBits(34.1F) & 0xffffffffL);
        points[4] = fifth;
        points[5] = sixth;
        segments = PointUtil.asList(points);
        // One-element list holding the origin x, 14.2, read from the high word.
        List originX = Collections.singletonList(Float.intBitsToFloat((int) (packedOrigin >> 32)));
        // Capacity hint for endXs taken from segments, with 10 passed as the helper's default.
        int capacity = IterableUtil.collectionSizeOrDefault(segments, 10);
        ArrayList endXs = new ArrayList<>(capacity);
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            // Keeps only each end point's x, read from its high 32 bits.
            endXs.add(Float.valueOf(Float.intBitsToFloat((int) (((ChartPoint) iterator.next()).end >> 32))));
        }
        xCoords = ListUtil.zip(originX, endXs);
        colorOne = ColorUtil.colorOf(4294091580L);
        colorTwo = ColorUtil.colorOf(4291398206L);
        colorThree = ColorUtil.colorOf(4286483416L);
        colorFour = ColorUtil.colorOf(4285438975L);
        colorFive = ColorUtil.colorOf(4282216191L);
    }

    /** The x of each numbered label under the curve: the same list as xCoords. */
    public static final ArrayList heights = xCoords;
    /** Where the curve starts: the packed origin. */
    public static final long ctrl1 = packedOrigin;
    /** The curve's segments, in drawing order: the same list as segments. */
    public static final List sections = segments;
    /** The colour of the fill under the curve. */
    public static final long fillColor = colorFive;
    /** The middle colour of the curve's gradient. */
    public static final long lift = colorThree;

    /**
     * Both texts are built with the same descriptor and clamped limit, each gets its position from
     * the callback, and the label's height sets where the sublabel starts vertically.
     */
    public static final void drawLabelLine(DrawScope scope, Node factory, Descriptor descriptor, int limit,
            SyncParam label, SyncParam sublabel, Callback position) {
        Label labelText = createLabel(factory, (String) label.value, descriptor, limit);
        Label sublabelText = createLabel(factory, (String) sublabel.value, descriptor, limit);
        // The callback runs once per built label and must return a PackedOffset.
        long labelOffset = ((PackedOffset) position.invoke(labelText)).packed;
        long sublabelOffset = ((PackedOffset) position.invoke(sublabelText)).packed;
        // The label is drawn at its own offset in the colour carried by its tag.
        Delay.set(scope, labelText, ((PackedColor) label.tag).packed, labelOffset);
        long sublabelColor = ((PackedColor) sublabel.tag).packed;
        // Only x comes from the sublabel's own offset; its y is recomputed from the label.
        float x = Float.intBitsToFloat((int) (sublabelOffset >> 32));
        // the sublabel sits directly below the label
        float y = Float.intBitsToFloat((int) (labelOffset & 0xffffffffL))
                + (int) (labelText.size & 0xffffffffL);
        // Repacked with x in the high word and y masked into the low word; a label at y 40.0 with
        // a low size word of 18 puts the sublabel at y 58.0.
        long xBits = Float.floatToRawIntBits(x);
        Delay.set(scope, sublabelText, sublabelColor, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
    }

    /**
     * Shifts y by 27 before scaling both axes; (100, 50) with scales 2 and 0.5 gives (200, 38.5).
     */
    public static final long scalePoint(float scaleX, float scaleY, long point) {
        float x = Float.intBitsToFloat((int) (point >> 32)) * scaleX;
        float y = (Float.intBitsToFloat((int) (point & 0xffffffffL)) + 27.0F) * scaleY;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Clamps limit into 0..13, so -4 becomes 0 and 20 becomes 13.
     */
    public static final Label createLabel(Node factory, String text, Descriptor descriptor, int limit) {
        return LabelFactory.create$default(factory, new StringSource(text), descriptor,
                RangeUtil.clampValue(limit, 0, 13), 1960);
    }

    public static final void drawChart(Cursor modifier, ComposeContext composer, int changed) {
        composer.startRestartGroup(-572845544);
        // Bit 4 marks the modifier as changed and bit 2 as unchanged; with changed 0 and the same
        // modifier, dirty is 2, so (dirty & 3) != 2 is false and the body may be skipped.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            DensityInfo density = (DensityInfo) composer.consume(Locals.localDensity);
            FloatSource floatSource = (FloatSource) composer.consume(Locals.localFloatSource);
            ThemeMode themeMode = (ThemeMode) composer.consume(Locals.localTheme);
            // The factory depends only on density, float source and theme, so it is rebuilt when
            // one of them changes or when the slot still holds the empty marker.
            boolean factoryChanged = composer.changed(density) | composer.changed(floatSource)
                    | composer.changedInt(themeMode.ordinal());
            Object factoryValue = composer.rememberedValue();
            EmptySlot empty = ComposeSlots.empty;
            if (factoryChanged || factoryValue == empty) {
                factoryValue = new LabelFactory(density, floatSource, themeMode);
                composer.updateRememberedValue(factoryValue);
            }
            LabelFactory labelFactory = (LabelFactory) factoryValue;
            LocalKey typographyKey = ChartTheme.localTypography;
            Descriptor descriptorA = ((ChartTypography) composer.consume(typographyKey)).descriptorA;
            Descriptor descriptorB = ((ChartTypography) composer.consume(typographyKey)).descriptorB;
            LocalKey metricsKey = Metrics.localMetrics;
            long metricA = ((MetricValues) composer.consume(metricsKey)).metricA;
            long metricB = ((MetricValues) composer.consume(metricsKey)).metricB;
            long packed = ((MetricValues) composer.consume(metricsKey)).packed;
            String lowLabel = DelayHelper.stringResource(R.string.onboarding_get_used_to_it_chart_low_label, composer);
            String lowSublabel = DelayHelper.stringResource(R.string.onboarding_get_used_to_it_chart_low_sublabel,
                    composer);
            String highLabel = DelayHelper.stringResource(R.string.onboarding_get_used_to_it_chart_high_label,
                    composer);
            String highSublabel = DelayHelper.stringResource(R.string.onboarding_get_used_to_it_chart_high_sublabel,
                    composer);
            Cursor canvasModifier = CursorUtils.create(modifier);
            // Every value passed to ShapeRenderer is checked here; an input added to the renderer
            // but left out of this expression would let a cached renderer keep stale data.
            boolean rendererChanged = composer.changedLong(packed) | composer.changed(labelFactory)
                    | composer.changed(descriptorB) | composer.changedLong(metricB)
                    | composer.changedLong(metricA) | composer.changed(descriptorA)
                    | composer.changed(lowLabel) | composer.changed(lowSublabel) | composer.changed(highLabel)
                    | composer.changed(highSublabel);
            Object rendererValue = composer.rememberedValue();
            if (rendererChanged || rendererValue == empty) {
                // Arguments are positional and interleave labels, descriptors and metrics, so they
                // must match the constructor's order.
                ShapeRenderer renderer = new ShapeRenderer(packed, labelFactory, descriptorA, lowLabel, lowSublabel,
                        highLabel, metricB, highSublabel, descriptorB, metricA);
                composer.updateRememberedValue(renderer);
                rendererValue = renderer;
            }
            // Receives the remembered renderer, new or cached, as its draw callback.
            ChartCanvas.render(0, (Callback) rendererValue, composer, canvasModifier);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stored only when a scope is returned; it reruns drawChart with the original changed
            // flags and modifier.
            scope.restartBlock = new DrawChartRestart(changed, 0, modifier);
        }
    }
}
