package app.core;

/**
 * Makes the chart's labels: measures their text at the screen's density and font scale, for the
 * theme in use.
 */
public final class LabelFactory extends Node {
    public final DensityInfo density;
    public final FloatSource floatSource;
    public final ThemeMode themeMode;

    public LabelFactory(DensityInfo density, FloatSource floatSource, ThemeMode themeMode) {
        super(floatSource.getValue() * floatSource.getScale());
        this.density = density;
        this.floatSource = floatSource;
        this.themeMode = themeMode;
    }

    /**
     * The label of text in style, on one line (so any line limit of one or more has no effect);
     * mask is the caller's defaults mask.
     */
    public static Label create$default(Node factory, StringSource text, Descriptor style, int maxLines, int mask) {
        return new Label(text.text, factory.paintFor(style));
    }
}
