package app.core

/**
 * Checks on the result a coroutine frame is resumed with. Java frames pass the raw result object
 * they received in `invokeSuspend(Object)`; Kotlin frames pass their `Result<Any?>` parameter.
 */
object ResultUtils {
    /** Throws the failure's exception when the frame was resumed with a failure (Kotlin's `throwOnFailure`). */
    @JvmStatic
    @JvmName("throwOnFailure")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
