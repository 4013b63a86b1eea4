package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Choreographer
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/** The main-thread dispatcher (kotlinx.coroutines' Dispatchers.Main) under its obfuscated name. */
val bPn8cMtE9oKrIBoyCsQI6inUKouPo: MainCoroutineDispatcher
    get() = Dispatchers.Main

/** The main dispatcher's immediate form (MainCoroutineDispatcher.immediate) under its obfuscated name. */
val MainCoroutineDispatcher.szRaOYk1SsGxRkFQ2p: MainCoroutineDispatcher
    get() = immediate

/** Told when a flicked coin (CoinFlipAnimation) leaves the hand and when it has landed. */
interface CoinFlipListener {
    fun onFlipStarted()

    fun onCoinLanded()
}

/** Tells a [CoinFlipListener] of a coin flip: kind 0 the throw, 1 the landing. */
class CallbackBlock(
    private val callback: CoinFlipListener,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> callback.onFlipStarted()
            1 -> callback.onCoinLanded()
            else -> throw StringUtils.unexpected(kind)
        }
    }
}

/** The coin's look: the colour its faces are drawn in, and how long each face shows while it spins. */
class CoinColors(val color: Int, val duration: Long)

/**
 * While the coin is in the air: shows heads and tails in turn, each for [duration] ms, and keeps
 * the face shown last in [preferences] (KEY_RESULT: true for heads), which is where the coin lands
 * when the flip ends (the job is cancelled on landing).
 */
class CoinResultBlock(
    private val preferences: SharedPreferences,
    private val duration: Long,
    private val coinRepository: ContextKey,
    private val coinButton: View,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var heads = preferences.getBoolean(KEY_RESULT, true)
        while (true) {
            heads = !heads
            preferences.edit().putBoolean(KEY_RESULT, heads).apply()
            (coinButton as android.widget.ImageView).setImageResource(
                if (heads) R.drawable.coin_heads else R.drawable.coin_tails
            )
            delay(duration)
        }
    }

    companion object {
        const val KEY_RESULT = "dralalio.launcher.key.COIN_FLIP_RESULT"
    }
}

/** The coin's spin: turns per second of flight. */
object FlipTuning {
    @JvmField
    var speed = 2.0f
}

/** Timings of the coin flip after it has landed, in ms. */
object FlipTimings {
    const val rippleDuration = 600L
    const val settleDuration = 400L
    const val faceDelay = 300L
}

/**
 * The coin's curves: [reveal] brings a lost coin back. Also the motions a swipe starts
 * ([timeFor], [direction]).
 */
object Interpolators {
    @JvmField
    val reveal: Interpolator = InterpolatorConstants.ENTER

    /** The motion of a swipe from [edge] (1 the start, 2 the end) that ended at [time], forwards. */
    @JvmStatic
    fun timeFor(edge: Int, time: Long): SwipeMotion = SwipeMotion(edge, time, 1f)

    /** [motion] going in [direction] (1 forwards, -1 backwards). */
    @JvmStatic
    fun direction(motion: SwipeMotion, direction: Float): SwipeMotion = SwipeMotion(motion.edge, motion.time, direction)
}

/** Whether the landing ripple can be drawn (it animates the view overlay, which is there from Android 4.3). */
object loadGateway {
    val enabled: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
}

/** Dimension resources, as the coin flip reads them ([DimensionHelper.readDimension]). */
object DimenUtils {
    @JvmStatic
    fun getDimension(context: Context, dimenRes: Int): Float = DimensionHelper.readDimension(context, dimenRes)
}

/** Sets [animator]'s length to [durationMillis]. */
fun applyDuration(animator: Animator, durationMillis: Long) {
    animator.duration = durationMillis
}

/** Suspends until [animator] ends or is cancelled; cancelling the coroutine cancels it. */
suspend fun awaitEnd(animator: Animator) {
    suspendCancellableCoroutine { continuation ->
        animator.addListener(ResumeListener(continuation, 0))
        continuation.invokeOnCancellation(CancelAnimatorHandler(6, animator))
    }
}

/** A haptic effect of the coin flip, as a HapticFeedbackConstants value. */
fun interface FeedbackEffect {
    fun feedbackConstant(): Int
}

/** The haptic of the throw (kind 1) or the landing (kind 2): stronger for a harder throw ([progress] 0 to 1). */
class FlipProgressEffect(private val kind: Int, private val progress: Float) : FeedbackEffect {
    override fun feedbackConstant(): Int = when (kind) {
        1 -> if (progress >= 0.5f) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.KEYBOARD_TAP
        2 -> if (progress >= 0.5f) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.VIRTUAL_KEY_RELEASE
        else -> throw StringUtils.unexpected(kind)
    }
}

/** A fixed haptic of the coin flip: 16 the tick as the coin turns over. */
class FlipEffect(private val kind: Int) : FeedbackEffect {
    override fun feedbackConstant(): Int = when (kind) {
        16 -> HapticFeedbackConstants.CLOCK_TICK
        else -> throw StringUtils.unexpected(kind)
    }
}

/** A haptic [effect] played on a view with the HapticFeedbackConstants [flags] (see [AnimationFactory.createAnimation]). */
fun AnimationFactory2.start(flags: Int, effect: FeedbackEffect): Animation =
    Animation { view -> view.performHapticFeedback(effect.feedbackConstant(), flags) }

/** Something driven by [FrameAnimationHandler] frame by frame; returns true when it has ended. */
interface FrameCallbackTarget {
    fun doAnimationFrame(frameTimeNanos: Long): Boolean
}

/**
 * Drives frame animations on one thread (like androidx.dynamicanimation's AnimationHandler): each
 * Choreographer frame is handed to every callback until it ends.
 */
class FrameAnimationHandler {
    val choreographer: Choreographer = Choreographer.getInstance()
    val callbacks = ListenerList<FrameCallbackTarget>()

    val frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            val items = callbacks.items
            for (i in items.size - 1 downTo 0) {
                if (items[i].doAnimationFrame(frameTimeNanos)) {
                    items.removeAt(i)
                }
            }
            if (items.isNotEmpty()) {
                choreographer.postFrameCallback(this)
            }
        }
    }

    companion object {
        /** One handler per thread. */
        @JvmField
        val handlerLocal = ThreadLocal<FrameAnimationHandler>()
    }
}

/** Told of each frame of a [CoinPhysicsAnimation]: the coin's height offset (px, up is negative) and turn (degrees). */
fun interface CoinUpdateListener {
    fun onUpdate(animation: CoinPhysicsAnimation, offsetY: Float, rotation: Float)
}

/** Told when a [CoinPhysicsAnimation] has landed. */
fun interface CoinEndListener {
    fun onEnd(animation: CoinPhysicsAnimation)
}

/**
 * A thrown coin under gravity: it leaves with [velocity] (px/s, negative is up), falls back with
 * [gravity] (px/s²) and turns [turnsPerSecond] times a second until it is back where it started.
 */
class CoinPhysicsAnimation(
    private val velocity: Float,
    private val gravity: Float,
    private val turnsPerSecond: Float,
) : FrameCallbackTarget {
    val updateListeners = ArrayList<CoinUpdateListener>()
    val endListeners = ArrayList<CoinEndListener>()
    var running = false
    private var startNanos = -1L

    override fun doAnimationFrame(frameTimeNanos: Long): Boolean {
        if (startNanos < 0) {
            startNanos = frameTimeNanos
        }
        val t = (frameTimeNanos - startNanos) / 1_000_000_000f
        val offset = velocity * t + 0.5f * gravity * t * t
        val landed = t > 0f && offset >= 0f
        val y = if (landed) 0f else offset
        val rotation = if (landed) 0f else (t * turnsPerSecond * 360f) % 360f
        for (listener in ArrayList(updateListeners)) {
            listener.onUpdate(this, y, rotation)
        }
        if (landed) {
            running = false
            for (listener in ArrayList(endListeners)) {
                listener.onEnd(this)
            }
        }
        return landed
    }
}

/**
 * Moves and turns the coin button each frame (only when [animate] is set), and records in
 * [flipState] whether the coin flew off the top of the screen.
 */
class CoinSpinUpdateListener(
    private val flipState: ResultHolder2,
    private val coinButton: View,
    private val animate: Boolean,
) : CoinUpdateListener {
    override fun onUpdate(animation: CoinPhysicsAnimation, offsetY: Float, rotation: Float) {
        if (animate) {
            coinButton.translationY = offsetY
            coinButton.rotationX = rotation
        }
        val location = IntArray(2)
        coinButton.getLocationOnScreen(location)
        if (location[1] + coinButton.height < 0) {
            flipState.state = true
        }
    }
}

/** Resumes [continuation] when the coin has landed. */
class ResumeOnEndListener(private val continuation: Continuation<Unit>) : CoinEndListener {
    override fun onEnd(animation: CoinPhysicsAnimation) {
        continuation.resume(Unit)
    }
}

/** Runs before a view animation starts: kind 14 puts the lost coin back in its place. */
class StartAction(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        when (kind) {
            14 -> view.translationY = 0f
            else -> throw StringUtils.unexpected(kind)
        }
    }
}

/** A ring growing from the middle of a view to [maxSize] and fading, drawn on its parent's overlay. */
object RippleEffect {
    fun show(view: View, maxSize: Float, durationMillis: Long) {
        val parent = view.parent as? android.view.ViewGroup ?: return
        val ring = GradientDrawable()
        ring.shape = GradientDrawable.OVAL
        ring.setStroke((maxSize / 20f).toInt().coerceAtLeast(1), 0x80FFFFFF.toInt())
        val cx = (view.left + view.right) / 2
        val cy = (view.top + view.bottom) / 2
        parent.overlay.add(ring)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = durationMillis
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            val radius = (maxSize / 2f * fraction).toInt()
            ring.setBounds(cx - radius, cy - radius, cx + radius, cy + radius)
            ring.alpha = ((1f - fraction) * 255).toInt()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                parent.overlay.remove(ring)
            }
        })
        animator.start()
    }
}

/** At the end of the turn to the coin's edge, shows [drawable] on the coin (kind 2) and resumes [continuation]. */
class FlipOverListener(
    private val continuation: Continuation<Unit>,
    private val coinButton: android.widget.ImageView,
    private val drawable: Drawable?,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            2 -> coinButton.setImageDrawable(drawable)
            else -> throw StringUtils.unexpected(kind)
        }
        continuation.resume(Unit)
    }
}

/** Resumes [continuation] when an animation ends (kind 0). */
class ResumeListener(private val continuation: Continuation<Unit>, private val kind: Int) : AnimatorListenerAdapter() {
    private var resumed = false

    override fun onAnimationEnd(animation: Animator) {
        if (!resumed) {
            resumed = true
            continuation.resume(Unit)
        }
    }
}

/** On cancellation, cancels [animator] (kind 6). */
class CancelAnimatorHandler(private val kind: Int, private val animator: Animator) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        animator.cancel()
    }
}
