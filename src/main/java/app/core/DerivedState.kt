package app.core

/** A value computed from other state each time it is read (Compose's derivedStateOf). */
class DerivedState(private val calculation: () -> Any?) : FloatValueState {
    override fun getValue(): Any? = calculation()
}

/** State helpers for Java callers. */
object StateUtils {
    @JvmStatic
    fun derived(calculation: () -> Any?): DerivedState = DerivedState(calculation)
}
