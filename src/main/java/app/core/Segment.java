package app.core;

/**
 * One cubic segment of a curve: its two control points and the point it ends at ({@link #one}),
 * each packed into a long (x float bits high, y float bits low).
 */
public class Segment {
    public final long ctrl1;
    public final long ctrl2;
    public final long one;

    public Segment(long ctrl1, long ctrl2, long one) {
        this.ctrl1 = ctrl1;
        this.ctrl2 = ctrl2;
        this.one = one;
    }
}
