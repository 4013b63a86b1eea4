package dralalio.launcher.icon.icon_pack.anycons

import dralalio.launcher.R

/**
 * The settings of a generated ("Anycons") icon style, one subtype per [AnyconsStyle]. Only the
 * options read so far are written; add the other styles' options as their users come in.
 */
sealed class AnyconsConfig {
    class Outline : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }

        /** Whether the outlined shapes are filled. */
        enum class FillType { NO_FILL }
    }

    class OutlineChroma : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }

        enum class ColorPalette { APP_COLORS }
    }

    class Material : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }

        /** How strong the icons' colours are. */
        enum class Shade { VIVID }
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
