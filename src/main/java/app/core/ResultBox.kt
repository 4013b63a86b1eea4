package app.core

/**
 * Boxes the value a frame of a suspend function returning [Result] finishes with, as Kotlin does
 * when such a function returns (`Result.box-impl`), so Kotlin callers receive a real [Result].
 */
object ResultBox {
    @JvmStatic
    @JvmName("box")
    fun box(result: Result<Any?>): Any = result
}
