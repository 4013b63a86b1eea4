package app.core;

/**
 * Places the chart's left label line: at left, below the start of the curve (160 design units
 * down, scaled by scaleY).
 */
public final class LeftLabelOffset implements Callback {
    public final float left;
    public final float scaleY;

    public LeftLabelOffset(float left, float scaleY) {
        this.left = left;
        this.scaleY = scaleY;
    }

    @Override
    public Object invoke(Object label) {
        return PackedOffset.of(left, 160f * scaleY);
    }
}
