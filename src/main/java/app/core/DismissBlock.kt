package app.core

/** A popup's dismiss action: it fires [signal] (CoroutineBody 28; [kind] 1). */
class DismissBlock(val signal: Signal, val kind: Int) : () -> Unit {
    override fun invoke() {
        signal.fire()
    }
}
