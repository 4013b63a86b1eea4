package app.core;

/** A laid-out element with its measured size packed as width (high 32 bits) and height (low 32 bits). */
public class MeasuredLayout implements LayoutHandle {
    public long measuredSize;

    public MeasuredLayout(int width, int height) {
        this.measuredSize = ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
