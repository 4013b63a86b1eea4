package app.core

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Whoever shows a [PurchaseHighlightView] on the paywall; the panel keeps it as its callbacks. */
interface HighlightHost

/** A highlight panel on the paywall, as its host and animations see it. */
interface HighlightListener

/** Told the height of the paywall's bottom panel once it has been laid out. */
fun interface PanelHeightListener {
    fun onPanelHeightChanged(height: Int)
}

/** Spring settings shared by the paywall's panels. */
object SpringSetup {
    /**
     * Gives [animation] a spring of the given stiffness (keeping its spring, and so its damping
     * and final position, when it already has one).
     */
    @JvmStatic
    fun configure(animation: SpringAnimation, stiffness: Float) {
        val spring = animation.spring ?: SpringForce()
        spring.setStiffness(stiffness)
        animation.spring = spring
    }
}

/**
 * End listener of a spring animation. Kind 1 resumes [continuation] with Unit once [animation]
 * ends (whether it finished or was cancelled) and then stops listening.
 */
class SpringEndListener(
    private val kind: Int,
    private val animation: SpringAnimation,
    private val continuation: Continuation<Unit>,
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(
        animation: DynamicAnimation<*>?,
        canceled: Boolean,
        value: Float,
        velocity: Float,
    ) {
        when (kind) {
            1 -> {
                this.animation.removeEndListener(this)
                continuation.resume(Unit)
            }
            else -> throw StringUtils.unexpected(kind)
        }
    }
}

/**
 * Window insets listeners of the paywall's views. Kind 4 keeps a bottom panel clear of the
 * navigation bar: its bottom padding becomes the system bars' bottom inset.
 */
class ViewAction(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            4 -> {
                val bars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
                return insets
            }
            else -> throw StringUtils.unexpected(kind)
        }
    }
}

/**
 * Configuration blocks for [AnimationFactory.create]. Kind 23 is the paywall panel's entrance:
 * a short rise (a tenth of its height) with ease in and out, at once.
 */
class AnimationBlock(private val kind: Int) : (AnimationTarget) -> Unit {
    override fun invoke(target: AnimationTarget) {
        when (kind) {
            23 -> target.animate(0.1f, 3, 0)
            else -> throw StringUtils.unexpected(kind)
        }
    }
}
