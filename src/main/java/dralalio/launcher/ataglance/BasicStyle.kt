package dralalio.launcher.ataglance

/** A style of an at-a-glance line with no options of its own beyond its [info]. */
sealed class BasicStyle {
    abstract val uuid: String

    /** A style as stored in themes: by [uuid], with its [config] (null when the theme kept none). */
    data class Serialized(override val uuid: String, val config: AtAGlanceInfo?) : BasicStyle()
}
