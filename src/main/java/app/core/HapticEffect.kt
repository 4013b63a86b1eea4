package app.core

import android.view.View

/** A haptic feedback played on a view. */
interface HapticEffect {
    fun perform(view: View)
}
