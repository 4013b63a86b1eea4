package app.core;

/** The measured size of an item: its width in dp. */
public final class LayoutMeasure {
    public float widthDp;
}
