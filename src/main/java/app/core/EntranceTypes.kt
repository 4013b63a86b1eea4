package app.core

import android.animation.TimeInterpolator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import dralalio.launcher.ui.HomeActivity
import org.koin.core.context.GlobalContext

/** The animation service under the name the first-start hand-off casts it to. */
typealias DefaultAnimationConfig = AnimationFactory

/** An animation of [speed] configured by [configure] (the hand-off's name for [AnimationFactory.create]). */
fun AnimationFactory.createTransition(speed: Int, configure: (AnimationTarget) -> Unit): OverlayAnimation =
    create(speed, configure)

/** Plays this animation on [view] (the hand-off's name for [OverlayAnimation.attachTo]). */
fun OverlayAnimation.applyTo(view: ViewGroup) = attachTo(view)

/**
 * The configuration blocks of the first-start hand-off's transitions, by kind: 15 lets the video
 * settle in from a little below while it fades back in.
 */
class TransitionCallback(private val kind: Int) : (AnimationTarget) -> Unit {
    override fun invoke(target: AnimationTarget) {
        when (kind) {
            15 -> target.animate(0.05f, 3, 0)
            else -> throw StringUtils.unexpected(kind)
        }
    }
}

/** Told of the first-start hand-off to home (HomeViewModel.listener). */
fun interface EntranceListener {
    /** The hand-off has started: the first-start screen has faded out over home. */
    fun onStarted()
}

/**
 * Home becoming visible after the first start: plays [HomeRevealController]'s reveal over home's
 * content with the given animation service.
 */
object HomeReveal {
    suspend fun play(context: Context, content: ViewGroup, config: AnimationFactory2) {
        // content is home's content root; the reveal reads it from the activity itself.
        HomeRevealController(GlobalContext.get().get(), config as AnimationFactory).reveal(context as HomeActivity)
    }
}

/** A screen whose content moves as one; [transition] slides it. */
class ShiftState(val transition: ShiftTransition)

/** How a move is timed: its length and easing curve. */
class Shift(val durationMillis: Long, val interpolator: TimeInterpolator)

/** Slides [view] vertically. */
class ShiftTransition(private val view: View) {
    /** Moves the view to [translation] (px) as [shift] times it, and waits until it is there. */
    suspend fun animateTo(translation: Float, shift: Shift) {
        view.animate()
            .translationY(translation)
            .setDuration(shift.durationMillis)
            .setInterpolator(shift.interpolator)
            .awaitEnd()
    }
}
