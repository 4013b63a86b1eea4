package app.core

/** Calculations of derived state; kind 0: the current value of an AppWrapper's (kind 11) animatable. */
class DerivedValue(val kind: Int, val owner: AppWrapper) : () -> Any? {
    override fun invoke(): Any? = (owner.first as FloatAnimatable).value
}
