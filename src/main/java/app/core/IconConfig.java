package app.core;

import dralalio.launcher.icon.IconShape;

/** A theme's icons: the icon pack and the shape they are cut to. */
public final class IconConfig {
    public final IconPack pack;
    public final IconShape shape;

    public IconConfig(IconPack pack, IconShape shape) {
        this.pack = pack;
        this.shape = shape;
    }
}
