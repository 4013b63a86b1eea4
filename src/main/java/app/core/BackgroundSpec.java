package app.core;

/** How an area of a card is painted: {@code kind} 10 fills it with the paint. */
public final class BackgroundSpec {
    public final int kind;
    public final PaintSource paint;

    public BackgroundSpec(int kind, PaintSource paint) {
        this.kind = kind;
        this.paint = paint;
    }
}
