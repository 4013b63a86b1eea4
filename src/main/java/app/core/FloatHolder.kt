package app.core

/** A float a lambda reads and changes (Kotlin's Ref.FloatRef). */
class FloatHolder {
    @JvmField
    var secondValue: Float = 0f
}
