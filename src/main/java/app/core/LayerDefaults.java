package app.core;

/**
 * Defaults of a graphics layer.
 */
public abstract class LayerDefaults {
    /** A plain rectangle: no corner is rounded. */
    public static final EdgeInsets DEFAULT = new EdgeInsets(0.0f);
}
