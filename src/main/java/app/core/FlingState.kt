package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The state of a running fling (Compose's AnimationState of a Float): its value, observable in
 * composition ([valueState]), and its velocity as a one-dimensional vector ([vector]).
 */
class FlingState(initialValue: Float, initialVelocity: Float) {
    @JvmField
    val valueState: MutableState<Float> = mutableStateOf(initialValue)

    @JvmField
    var vector: FloatArray = floatArrayOf(initialVelocity)

    @JvmField
    val converter = FloatConverter

    @JvmField
    var isRunning = false
}

/** Converts a Float to and from its one-dimensional vector (Compose's Float.VectorConverter). */
object FloatConverter {
    fun toVector(value: Float): FloatArray = floatArrayOf(value)

    fun fromVector(vector: FloatArray): Any = vector[0]
}
