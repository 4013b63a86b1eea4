package app.core;

/** The screen orientation a layout is for (Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE). */
public final class OrientationSpec {
    public final int orientation;

    public OrientationSpec(int orientation) {
        this.orientation = orientation;
    }
}
