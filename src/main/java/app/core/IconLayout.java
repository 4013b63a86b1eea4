package app.core;

/** How icons are laid out: their size. */
public final class IconLayout {
    public final IconSize iconSize;

    public IconLayout(IconSize iconSize) {
        this.iconSize = iconSize;
    }
}
