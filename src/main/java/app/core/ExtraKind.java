package app.core;

/** A text shadow: colour (packed), offset (packed floats) and blur radius. */
public final class ExtraKind {
    /** No shadow. */
    public static final ExtraKind DEFAULT = new ExtraKind(0L, 0L, 0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public ExtraKind(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
