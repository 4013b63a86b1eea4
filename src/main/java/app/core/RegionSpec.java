package app.core;

/** A rectangle of a region: left, top, right and bottom. */
public final class RegionSpec {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RegionSpec(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
