package app.core;

/** An icon size in pixels. */
public final class IconSize {
    public final int px;

    public IconSize(int px) {
        this.px = px;
    }
}
