/*
 * Animates a float threshold whose magnitude exceeds 1 and returns the value that results. The
 * threshold is seeded into a holder, then handed to AnimationRunner through a StepCallback that
 * also receives the config and a second holder. The returned float is whatever holder.secondValue
 * holds once the run finishes or is cancelled.
 */
package app.core

import androidx.compose.foundation.gestures.ScrollScope as Loader
import app.core.lib.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ScaleAnimationCoroutine(
    private val threshold: Float,
    private val config: ConfigHolder,
    private val loader: Loader
) {
    suspend operator fun invoke(scope: CoroutineScope): Float {
        // Values within [-1, 1] (and NaN) are returned unchanged
        if (!(Math.abs(threshold) > 1.0f)) return threshold

        val holder = FloatHolder()
        // Seeding the holder means the threshold itself is returned if nothing overwrites
        // secondValue during the run.
        holder.secondValue = threshold
        val lastHolder = FloatHolder()

        val animatorValue = CursorUtils.scale(28, threshold)
        try {
            val configValue = config.context
            // Both holders are passed here, so anything the callback writes into holder becomes
            // the method's result.
            val callback = StepCallback(lastHolder, loader, holder, config, 4)
            AnimationRunner.run(
                animatorValue,
                AnimationSetup(configValue, AnimationRunner.defaultConverter, animatorValue.valueState.value, animatorValue.vector),
                Long.MIN_VALUE,
                callback
            )
        } catch (e: CancellationException) {
            // On cancellation, take the result from the animation state's vector
            holder.secondValue = (animatorValue.converter.fromVector(animatorValue.vector) as Number).toFloat()
        }
        return holder.secondValue
    }
}
