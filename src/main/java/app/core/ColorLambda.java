package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

import kotlin.coroutines.Continuation;

/** The icon of a row that stands for a colour (e.g. a calendar's): a dot of the colour, given the sheet's context. */
public final class ColorLambda implements Action {
    public final ColorProvider provider;
    public final int color;

    public ColorLambda(ColorProvider provider, int color, Continuation continuation) {
        this.provider = provider;
        this.color = color;
    }

    @Override
    public Drawable invoke(Object context) {
        return new LetterTileDrawable("", new TileColor(color), IconShape.CIRCLE, 0);
    }
}
