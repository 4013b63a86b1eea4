/*
 * Returns an Anycons icon style with one setting replaced by an option picked in its customisation
 * dialog. withOption first matches the kind of style, then the type of option, using instanceof
 * checks. It then builds a new style from the picked option plus the other setting copied from the
 * old style.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/** Applies one option of an Anycons style's customisation dialog to the style. */
public final class AnyconsOptions {
    private AnyconsOptions() {
    }

    /** The style with the option set (the option's type says which setting it is); other styles stay as they are. */
    public static Object withOption(Object style, Object option) {
        if (style instanceof IconStyle.Material) {
            IconStyle.Material material = (IconStyle.Material) style;
            if (option instanceof AnyconsConfig.Material.Shade) {
                // Keeps the old thickness and takes the picked shade.
                return new IconStyle.Material((AnyconsConfig.Material.Shade) option, material.thickness);
            }
            if (option instanceof AnyconsConfig.Material.Thickness) {
                return new IconStyle.Material(material.shade, (AnyconsConfig.Material.Thickness) option);
            }
        } else if (style instanceof IconStyle.OutlineChroma) {
            IconStyle.OutlineChroma chroma = (IconStyle.OutlineChroma) style;
            if (option instanceof AnyconsConfig.OutlineChroma.ColorPalette) {
                return new IconStyle.OutlineChroma(chroma.thickness, (AnyconsConfig.OutlineChroma.ColorPalette) option);
            }
            if (option instanceof AnyconsConfig.OutlineChroma.Thickness) {
                return new IconStyle.OutlineChroma((AnyconsConfig.OutlineChroma.Thickness) option, chroma.colorPalette);
            }
        } else if (style instanceof IconStyle.Outline) {
            IconStyle.Outline outline = (IconStyle.Outline) style;
            if (option instanceof AnyconsConfig.Outline.FillType) {
                return new IconStyle.Outline((AnyconsConfig.Outline.FillType) option, outline.thickness);
            }
            if (option instanceof AnyconsConfig.Outline.Thickness) {
                return new IconStyle.Outline(outline.fillType, (AnyconsConfig.Outline.Thickness) option);
            }
        }
        // Reached for a null or unlisted style, or for an option that is none of this style's
        // settings. The given style object is returned as it is, so callers can pass any option
        // without checking it first.
        return style;
    }
}
