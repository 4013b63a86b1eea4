package dralalio.launcher.icon;

import app.core.IconShapeValue;

/** Icon shapes as themes hold them. */
public final class IconShape$Companion {
    /** The shape used until the user picks one. */
    public static IconShapeValue getDefault() {
        return new IconShapeValue(IconShape.DEFAULT);
    }
}
