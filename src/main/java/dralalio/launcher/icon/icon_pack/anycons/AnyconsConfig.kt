package dralalio.launcher.icon.icon_pack.anycons

import dralalio.launcher.R

/**
 * The settings of a generated ("Anycons") icon style, one subtype per [AnyconsStyle]. Only the
 * options read so far are written; add the other styles' options as their users come in. The
 * options the customisation dialogs list name themselves ([nameRes], a string resource).
 */
sealed class AnyconsConfig {
    class Outline : AnyconsConfig() {
        enum class Thickness(val nameRes: Int) { THIN(R.string.anycons_thickness_thin), BOLD(R.string.anycons_thickness_bold) }

        /** Whether the outlined shapes are filled. */
        enum class FillType(val nameRes: Int) { NO_FILL(R.string.anycons_fill_type_no_fill) }
    }

    class OutlineChroma : AnyconsConfig() {
        enum class Thickness(val nameRes: Int) { THIN(R.string.anycons_thickness_thin), BOLD(R.string.anycons_thickness_bold) }

        enum class ColorPalette(val nameRes: Int) { APP_COLORS(R.string.anycons_color_palette_app_colors) }
    }

    class Material : AnyconsConfig() {
        enum class Thickness(val nameRes: Int) { THIN(R.string.anycons_thickness_thin), BOLD(R.string.anycons_thickness_bold) }

        /** How strong the icons' colours are. */
        enum class Shade(val nameRes: Int) { VIVID(R.string.anycons_shade_vivid) }
    }

    class Sticker : AnyconsConfig() {
        /** The colours of the stickers: each app's own colours, or one of the fixed palettes. */
        enum class ColorPalette { APP_COLORS, OPAL }
    }

    class Dots : AnyconsConfig() {
        /** The shape the icons are drawn with; [nameRes] is its name. */
        enum class Shape(val nameRes: Int) { DOT(R.string.anycons_dots_shape_dot) }

        enum class ColorPalette(val nameRes: Int) { APP_COLORS(R.string.anycons_color_palette_app_colors) }
    }

    class Watercolor : AnyconsConfig() {
        enum class ColorPalette { APP_COLORS }
    }

    class Marble : AnyconsConfig() {
        enum class ColorPalette { WHITE }
    }

    class Bright : AnyconsConfig() {
        enum class ColorPalette { APP_COLORS }
    }
}
