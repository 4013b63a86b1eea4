package app.core

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Plays feedback on the device vibrator; builds effects from vibration primitives. */
class DefaultFeedbackProvider(context: Context) : FeedbackProvider {
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /**
     * The effect [compose] builds from primitives (tick, click), or, where the device can't play
     * one of them (or before API 30), the predefined effect [fallbackEffectId].
     */
    fun createFeedback(fallbackEffectId: Int, compose: (FeedbackComposition) -> Unit): Feedback {
        val composition = FeedbackComposition(vibrator)
        compose(composition)
        return Feedback(composition.build() ?: fallback(fallbackEffectId))
    }

    override fun play(feedback: Feedback) {
        val vibrator = vibrator ?: return
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(feedback.effect)
        }
    }

    private fun fallback(effectId: Int): VibrationEffect =
        if (Build.VERSION.SDK_INT >= 29) {
            VibrationEffect.createPredefined(effectId)
        } else {
            VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE)
        }
}

/** Collects vibration primitives for [DefaultFeedbackProvider.createFeedback]. */
class FeedbackComposition internal constructor(private val vibrator: Vibrator?) {
    private val primitives = ArrayList<Int>()

    fun tick() {
        primitives.add(PRIMITIVE_TICK)
    }

    fun click() {
        primitives.add(PRIMITIVE_CLICK)
    }

    /** The composed effect; null when empty, before API 30 or when a primitive is unsupported. */
    internal fun build(): VibrationEffect? {
        if (Build.VERSION.SDK_INT < 30 || primitives.isEmpty() || vibrator == null) return null
        if (!vibrator.areAllPrimitivesSupported(*primitives.toIntArray())) return null
        val composition = VibrationEffect.startComposition()
        for (primitive in primitives) {
            composition.addPrimitive(primitive)
        }
        return composition.compose()
    }

    private companion object {
        // VibrationEffect.Composition.PRIMITIVE_CLICK / PRIMITIVE_TICK (API 30).
        const val PRIMITIVE_CLICK = 1
        const val PRIMITIVE_TICK = 7
    }
}
