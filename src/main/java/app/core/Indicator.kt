package app.core

/** A progress indicator that can be hidden (CoroutineBody 28). */
interface Indicator {
    fun hide()
}
