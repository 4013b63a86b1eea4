/*
 * Plays a coin-flip animation on a floating action button as one suspending sequence. It starts a
 * progress effect and launches two coroutines, then drives a physics animation through a frame
 * handler until that animation ends. After landing, the flag in the shared ResultHolder2, which
 * the spin listener can change, picks one of two paths. On the first path it schedules a delayed
 * reveal and returns true; on the second it settles the rotation, turns the coin edge-on and back,
 * and returns false. Each step waits for the animator before it, so the order of steps is fixed.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.core.bPn8cMtE9oKrIBoyCsQI6inUKouPo
import dralalio.launcher.R
import dralalio.launcher.theming.color_palette.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CoinFlipAnimation(
    val coinButton: FloatingActionButton,
    val coinFlipSettings: DoneButton,
    val colorPalette: ColorPalette,
    val flingVelocity: Float,
    val animationFactory: AnimationFactory2,
    val coinRepository: ContextKey,
    val preferences: SharedPreferences,
    val shouldAnimate: Boolean,
    val callback: CoinFlipListener,
) {

    suspend fun flip(scope: CoroutineScope): Boolean {
        val screenHeight = coinButton.resources.displayMetrics.heightPixels
        // Gravity scales with screen height: a 2000 px screen gives 2000 * 9.8 / 0.5 = 39200.
        val gravity = screenHeight * 9.8f / 0.5f
        val initialDrawable = coinButton.drawable
        val colors = ResultUtils.resolve(coinFlipSettings, colorPalette, coinButton.context)

        // Throw strength from the fling velocity, normalised to 0..1
        val density = coinButton.context.resources.displayMetrics.density
        // The sign of the fling is ignored. At 6000 px/s and density 2, the value is 6000 / 2 /
        // 12000 = 0.25, and 0.25^0.8 ≈ 0.33. Anything at or above 12000 dp/s clamps to 1.
        val progress = abs(flingVelocity / density / 12000.0f).pow(0.8f).coerceIn(0.0f, 1.0f)

        animationFactory.start(2, FlipProgressEffect(1, progress)).apply(coinButton)
        scope.launch(bPn8cMtE9oKrIBoyCsQI6inUKouPo, block = CallbackBlock(callback, null, 0))
        val resultJob = scope.launch(
            block = CoinResultBlock(preferences, colors.duration, coinRepository, coinButton, null)
        )

        val flipState = ResultHolder2()
        // Clamped so a tuning value outside 0.5..10 cannot stall or overspin the coin.
        val rotationSpeed = FlipTuning.speed.coerceIn(0.5f, 10.0f)
        val animation = CoinPhysicsAnimation(flingVelocity, gravity, rotationSpeed)
        val spinListener = CoinSpinUpdateListener(flipState, coinButton, shouldAnimate)
        val updateListeners = animation.updateListeners
        // The contains check keeps the listener from being registered twice on the same animation.
        if (!updateListeners.contains(spinListener)) {
            updateListeners.add(spinListener)
        }

        // Start the physics animation on the thread's frame handler
        if (!animation.running) {
            // The flag is set before registration so that a second call skips this block.
            animation.running = true
            val handlerLocal = FrameAnimationHandler.handlerLocal
            // The handler is created and stored on first use, so later flips reuse it.
            var handler = handlerLocal.get()
            if (handler == null) {
                handler = FrameAnimationHandler()
                handlerLocal.set(handler)
            }
            handler.choreographer.postFrameCallback(handler.frameCallback)
            val callbacks = handler.callbacks.items
            // Adding the animation only when absent stops it from being stepped twice per frame.
            if (!callbacks.contains(animation)) {
                callbacks.add(animation)
            }
        }

        // Wait until the coin has landed
        suspendCoroutine<Unit> { continuation ->
            val endListener = ResumeOnEndListener(continuation)
            // suspendCoroutine is not cancellable, so the method waits for the end listener even
            // if the scope is cancelled.
            val endListeners = animation.endListeners
            if (!endListeners.contains(endListener)) {
                endListeners.add(endListener)
            }
        }

        // Once the coin has landed, the result coroutine is stopped if it is still running.
        resultJob.cancel()

        if (flipState.state) {
            // Throws IllegalArgumentException if the spin listener set the flag while animation
            // was disabled.
            require(shouldAnimate)
            coinButton.rotationX = 90.0f
            coinButton.alpha = 0.0f
            // The coin is hidden edge-on and fades back in over 300 ms after 5 s. The method
            // returns without waiting for that.
            coinButton.animate().rotationX(0.0f).alpha(1.0f).setStartDelay(5000L)
                .setInterpolator(Interpolators.reveal)
                .setDuration(300L).withStartAction(StartAction(14, coinButton))
            return true
        }

        if (loadGateway.enabled) {
            RippleEffect.show(
                coinButton,
                DimenUtils.getDimension(coinButton.context, R.dimen.coin_flip_ripple_max_size),
                FlipTimings.rippleDuration,
            )
        }
        // The second callback launch passes 1, where the first passed 0.
        scope.launch(bPn8cMtE9oKrIBoyCsQI6inUKouPo, block = CallbackBlock(callback, null, 1))
        animationFactory.start(2, FlipProgressEffect(2, progress)).apply(coinButton)

        // With a single value, the rotation starts from its current angle and settles to 0.
        val animator = ObjectAnimator.ofFloat(coinButton, View.ROTATION_X, 0.0f)
        animator.interpolator = DecelerateInterpolator()
        applyDuration(animator, FlipTimings.settleDuration)
        animator.start()
        awaitEnd(animator)

        delay(FlipTimings.faceDelay)

        // Turn the coin on its edge, then back with the other face
        suspendCancellableCoroutine<Unit> { continuation ->
            val flipOut = ObjectAnimator.ofFloat(coinButton, View.ROTATION_X, 0.0f, 90.0f)
            flipOut.interpolator = LinearInterpolator()
            flipOut.duration = 80L
            // Each half-turn takes 80 ms. If the coroutine is cancelled, the running animator is
            // cancelled too.
            flipOut.addListener(FlipOverListener(continuation, coinButton, initialDrawable, 2))
            flipOut.start()
            continuation.invokeOnCancellation(CancelAnimatorHandler(6, flipOut))
        }

        // Applied while the coin is edge-on at 90 degrees, between the two half-turns.
        animationFactory.start(2, FlipEffect(16)).apply(coinButton)

        suspendCancellableCoroutine<Unit> { continuation ->
            val flipIn = ObjectAnimator.ofFloat(coinButton, View.ROTATION_X, -90.0f, 0.0f)
            flipIn.interpolator = LinearInterpolator()
            flipIn.duration = 80L
            flipIn.addListener(ResumeListener(continuation, 0))
            flipIn.start()
            continuation.invokeOnCancellation(CancelAnimatorHandler(6, flipIn))
        }
        return false
    }
}
