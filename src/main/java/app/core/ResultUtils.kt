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

    /**
     * Throws the failure's exception when a Kotlin frame that keeps the raw result object (a
     * value, or a Result.Failure, as Java frames do) was resumed with a failure.
     */
    @JvmStatic
    @JvmName("throwOnRawFailure")
    fun throwOnFailure(result: Any?) {
        OutcomeUtils.exceptionOrNull(result)?.let { throw it }
    }

    /** The same as [throwOnFailure] of a raw result. */
    @JvmStatic
    fun throwIfFailure(result: Any?) = throwOnFailure(result)

    /** The raw object a frame is resumed with: the value, or a Result.Failure holding the exception. */
    @JvmStatic
    fun raw(result: Result<Any?>): Any? = result.getOrElse { OutcomeUtils.failure(it) }

    /**
     * The look of the coin the FAB turns into when flicked: drawn in the palette's primary colour,
     * each face shown for the system's short animation time while it spins.
     */
    @JvmStatic
    fun resolve(settings: DoneButton, palette: dralalio.launcher.theming.color_palette.ColorPalette, context: android.content.Context): CoinColors =
        CoinColors(palette.primary, context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())

    @Volatile
    private var shell: SerialDispatcher? = null

    /** The shell already made, or null before the first [obtainShell]. */
    @JvmStatic
    fun cachedTaskQueue(): SerialDispatcher? = shell

    /** The shell that runs queued shell tasks in order, made on first use. */
    @JvmStatic
    fun obtainShell(): SerialDispatcher = shell ?: synchronized(this) { shell ?: SerialDispatcher().also { shell = it } }

    /** The value of a result as Java receives it, or null for a failure. */
    @JvmStatic
    fun getOrDefault(result: Any?): Any? = ResultValues.getOrNull(result)
}
