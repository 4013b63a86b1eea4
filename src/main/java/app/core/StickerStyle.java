/*
 * An icon style for the sticker variant that carries one color palette. The palette is passed to
 * the base style as the only entry of its list, and equality, hash and text form use the palette
 * alone.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collections;

public final class StickerStyle extends IconStyle {

    public final dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker.ColorPalette colorPalette;

    public StickerStyle(dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker.ColorPalette colorPalette) {
        // The palette goes to the base wrapped in a one-element list, alongside the sticker style
        // kind.
        super(AnyconsStyle.STICKER, Collections.singletonList(colorPalette), false, false, 48);
        this.colorPalette = colorPalette;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerStyle)) {
            return false;
        }
        // Palettes are compared with ==, so two stickers are equal only when they hold the same
        // palette instance.
        return this.colorPalette == ((StickerStyle) obj).colorPalette;
    }

    @Override
    public final int hashCode() {
        // Hashes only the palette, which matches equals.
        return this.colorPalette.hashCode();
    }

    @Override
    public final String toString() {
        return "Sticker(colorPalette=" + this.colorPalette + ")";
    }

    public static final StickerStyleCompanion Companion = new StickerStyleCompanion();
}
