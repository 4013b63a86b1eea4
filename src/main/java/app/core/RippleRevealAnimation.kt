/*
 * Plays a one-shot ripple overlay in a container when invoked with a coroutine scope. It builds a
 * shape shader centered on the start point, adds a reveal view, runs its animator and suspends
 * until it ends.
 */
package app.core

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

class RippleRevealAnimation(
    val container: ViewGroup, val elevation: Float, val startX: Float, val startY: Float, val maxScale: Float, val duration: Long, val shapeSize: Int, val color: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rippleView = RevealAnimatorFactory(container.context)
        rippleView.elevation = elevation

        val shapeBuilder = ShapeBuilder(shapeSize)
        // Keeps the color's RGB and forces its alpha to 0x7F
        shapeBuilder.setColor(0x7F000000 or (color and 0xFFFFFF))
        shapeBuilder.setBlur(0.0f)
        shapeBuilder.update()
        val shapeShader = shapeBuilder.shader
        shapeShader.addStop(Vec3(0.0f, 0.0f, 0.0f), Vec3(1.0f, maxScale, maxScale))
        shapeBuilder.setCenter(startX, startY)
        rippleView.startX = startX
        rippleView.startY = startY
        rippleView.shapeBuilder = shapeBuilder

        val tmpAnimator = rippleView.animator
        AnimationAwait.setDuration(tmpAnimator, duration)
        rippleView.paint.setShader(shapeBuilder)
        // Both -1 values mean MATCH_PARENT, so the ripple view covers the whole container.
        container.addView(rippleView, -1, -1)

        // The listener is attached and the animator started only if it is not already running;
        // otherwise the await below waits on the running animation.
        if (!tmpAnimator.isRunning) {
            val seed = RippleSeedSource.nextSeed()
            tmpAnimator.addUpdateListener(RippleUpdateListener(rippleView, seed))
            tmpAnimator.start()
        }

        // Suspends until the animation has finished, then drops the ripple view
        try {
            AnimationAwait.await(tmpAnimator)
        } finally {
            container.removeView(rippleView)
        }
    }
}
