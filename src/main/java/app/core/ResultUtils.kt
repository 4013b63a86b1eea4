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
     * The look of the coin the FAB turns into when flicked: drawn in the palette's primary colour,
     * each face shown for the system's short animation time while it spins. Added by helper onboarding.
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
