package app.core;

import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.IconShape$Companion;

/** An icon shape as a theme holds it. */
public final class IconShapeValue {
    /** Gives the default shape. */
    public static final IconShape$Companion Companion = new IconShape$Companion();

    public final IconShape shape;

    public IconShapeValue(IconShape shape) {
        this.shape = shape;
    }
}
