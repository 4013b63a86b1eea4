package app.core

import android.os.VibrationEffect

/** A haptic effect the launcher can play through a [FeedbackProvider]. */
class Feedback(val effect: VibrationEffect)
