package app.core

/** Trims text (Kotlin's CharSequence.trim). */
object TextTrimming {
    /** [text] without leading and trailing whitespace. */
    fun trim(text: CharSequence): CharSequence = text.trim()
}
