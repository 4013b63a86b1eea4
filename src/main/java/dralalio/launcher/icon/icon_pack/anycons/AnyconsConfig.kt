package dralalio.launcher.icon.icon_pack.anycons

/**
 * The settings of a generated ("Anycons") icon style, one subtype per [AnyconsStyle]. Only the
 * options read so far are written; add the other styles' options as their users come in.
 */
sealed class AnyconsConfig {
    class Outline : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }
    }

    class OutlineChroma : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }
    }

    class Material : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }
    }
}
