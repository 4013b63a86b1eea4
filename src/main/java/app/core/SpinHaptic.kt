package app.core

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View

/**
 * A spinning feel: the vibrator's spin primitive where the device has it, otherwise a tick.
 */
class SpinHaptic : HapticEffect {
    override fun perform(view: View) {
        val vibrator = view.context.getSystemService(Vibrator::class.java)
        if (Build.VERSION.SDK_INT >= 31 && vibrator != null
            && vibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_SPIN)) {
            vibrator.vibrate(VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN).compose())
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }
}
