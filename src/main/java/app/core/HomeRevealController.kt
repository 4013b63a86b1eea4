/*
 * Attaches a factory animation to the home activity's content root, optionally plays a circular
 * reveal there, then switches the host to its loaded home state. With the reveal flag on, the
 * coroutine suspends before that switch.
 */
package app.core

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlin.math.hypot
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal class HomeRevealController(
    private val host: HomeHost,
    private val provider: AnimationFactory,
) {
    suspend fun reveal(activity: HomeActivity) {
        val view = activity.contentRoot
        provider.create(1) { }.attachTo(view)
        if (FeatureFlags.revealEnabled) {
            val content = activity.contentRoot
            // Circle centred horizontally, near the bottom, large enough to cover the whole view
            val x = content.width / 2f
            val y = content.height * 0.8333333f
            // Twice the distance from the centre to the top-left corner; e.g. 1000×1200 gives
            // x=500, y=1000, radius ≈ 2236.
            val radius = hypot(x.toDouble(), y.toDouble()).toFloat() * 2.0f
            app.core.RevealAnimatorFactory.show(
                content = content,
                x = x,
                y = y,
                radius = radius,
                duration = revealDuration,
                elevation =
                    activity.resources
                        .getDimension(R.dimen.fragment_elevation) + 1.0f,
                color = Colors.toArgb(AppTheme.colors.reveal),
            )
            // Waits twice the reveal duration, 10 s, so the state switch comes after the reveal
            // ends.
            delay(revealDelay)
        }
        host.transform { homeLoadedState() }
    }

    companion object {
        private val revealDuration = 5.toDuration(DurationUnit.SECONDS)
        private val revealDelay = revealDuration * 2
    }
}
