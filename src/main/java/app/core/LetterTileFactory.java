package app.core;

import dralalio.launcher.icon.IconShape;

/** Makes letter tiles ({@link LetterTileDrawable#Companion}). */
public final class LetterTileFactory {
    /** A tile of text on color cut to shape; defaults is the callers' default-arguments mask. */
    public static LetterTileDrawable create(LetterTileFactory factory, String text, TileColor color, IconShape shape, int defaults) {
        return new LetterTileDrawable(text, color, shape, defaults);
    }
}
