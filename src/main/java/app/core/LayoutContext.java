package app.core;

/**
 * What a box layout is measured and placed in: its layout direction
 * ({@link android.view.View#LAYOUT_DIRECTION_LTR} or {@code LAYOUT_DIRECTION_RTL}).
 */
public final class LayoutContext {
    public final int layoutDirection;

    public LayoutContext(int layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }
}
