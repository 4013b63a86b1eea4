package app.core;

/** Places the chart's right label line: its right edge at right, top at top. */
public final class RightLabelOffset implements Callback {
    public final int top;
    public final float right;

    public RightLabelOffset(int top, float right) {
        this.top = top;
        this.right = right;
    }

    @Override
    public Object invoke(Object label) {
        int width = (int) (((TextLayout) label).packed >> 32);
        return PackedOffset.of(right - width, top);
    }
}
