package app.core;

import android.content.Context;

/** The icons of an icon pack, drawn in a context at a size (px), cut to a shape. */
public final class IconPackIcon extends LauncherIcon {
    public static final IconPackIconCompanion Companion = new IconPackIconCompanion();

    public final IconPack pack;
    public final String packageName;
    public final Context context;
    public final int iconSize;
    public final IconShapeValue shape;

    public IconPackIcon(IconPack pack, String packageName, Context context, int iconSize, IconShapeValue shape) {
        this.pack = pack;
        this.packageName = packageName;
        this.context = context;
        this.iconSize = iconSize;
        this.shape = shape;
    }
}
