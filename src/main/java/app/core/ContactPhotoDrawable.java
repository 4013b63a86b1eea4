package app.core;

import android.graphics.Path;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/** A contact's photo cut to an icon shape (the current one when none is given). */
public final class ContactPhotoDrawable extends ShapedDrawable {
    /** defaults: bit 2 set = the current icon shape; the flag is not read. */
    public ContactPhotoDrawable(Drawable photo, IconShape shape, boolean flag, int defaults) {
        super(photo, outline((defaults & 2) != 0 || shape == null ? IconShape.current() : shape));
    }

    private static Path outline(IconShape shape) {
        return LetterTileDrawable.outlineOf(shape, new android.graphics.Rect(0, 0, 100, 100), new Path());
    }
}
