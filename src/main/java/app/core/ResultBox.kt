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

    /**
     * Boxes a frame's raw outcome (a value, or a failure made by [ResultFailure] or
     * [ResultFactory.failure]) into a [Result], as `ResultBox(outcome)` reads in Kotlin frames.
     */
    operator fun invoke(outcome: Any?): Any {
        val error = OutcomeUtils.exceptionOrNull(outcome)
        return if (error != null) Result.failure<Any?>(error) else Result.success(outcome)
    }

    /** Kotlin's `Result.Companion`, which frames hold on to while they build a failure. */
    object Companion
}

/** The raw failure outcome of a frame (Kotlin's `Result.Failure`) holding [exception]. */
fun ResultFailure(exception: Throwable): Any = ResultFactory.failure(ResultBox.Companion, exception)
