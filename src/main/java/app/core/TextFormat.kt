package app.core

/** Tidies generated text: the common indent of its lines is removed, as Kotlin's trimIndent. */
object TextFormat {
    fun normalize(text: String): String = text.trimIndent()
}
