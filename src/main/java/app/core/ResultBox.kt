package app.core

/**
 * Boxes the value a frame of a suspend function returning [Result] finishes with, as Kotlin does
 * when such a function returns (`Result.box-impl`), so Kotlin callers receive a real [Result].
 */
object ResultBox {
    @JvmStatic
    @JvmName("box")
    fun box(result: Result<Any?>): Any = result

    /**
     * The raw value of a boxed [Result] (`Result.unbox-impl`): the value, or the failure as
     * [OutcomeUtils.exceptionOrNull] reads it. A value not boxed is given back as it is.
     */
    @JvmStatic
    fun unbox(boxed: Any?): Any? = if (boxed is Result<*>) boxed.getOrElse { OutcomeUtils.failure(it) } else boxed
}
