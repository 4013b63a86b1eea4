/*
 * Adds a panel, inflated from a layout, to the activity's container and animates it. It also binds
 * the panel's content, reports the panel's height and later slides it out and removes it. The
 * constructor adds the panel hidden and waits for its first layout. That layout pass attaches an
 * animation, starts the subclass's `bindContent` in `coroutineScope` and passes the measured
 * height to the activity's listener. `highlight` gives any view a pulsing elevation spring, kept
 * in `highlightAnimator`. `animateOutAndRemove` cancels the scope and that pulse, suspends until
 * the slide-out spring ends and then detaches the panel.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class PurchaseHighlightView(
    val activity: PurchaseProActivity,
    val callbacks: HighlightHost,
    layoutRes: Int
) :
    ViewTreeObserver.OnGlobalLayoutListener,
    HighlightListener {
    @JvmField
    val context = activity
    @JvmField
    val activityRef = activity
    @JvmField
    val parent = activity.purchaseController

    /** The purchase controller (as [parent]). */
    fun getParent(): ViewHost = parent
    val scheduler = activity.animationProvider
    val container = activity.container
    /**
     * Inflated against `container` only for its layout params; it is attached in `init`.
     */
    val buttonView = activity.layoutInflater
        .inflate(layoutRes, container, false) as ViewGroup
    var label: TextView? = null
    val coroutineScope = PreviewTag.scopeOf(activity)

    // Moves the panel in and out of the container.
    val expandAnimator = SpringAnimation(buttonView, DynamicAnimation.TRANSLATION_Y).also {
        SpringSetup.configure(it, 150f)
    }

    /**
     * Holds the pulse started by `highlight` so that `animateOutAndRemove` can cancel it; null
     * when no pulse is running.
     */
    var highlightAnimator: SpringAnimation? = null

    init {
        container.addView(buttonView)
        buttonView.visibility = View.INVISIBLE
        // The panel has no measured height until layout, so the height-dependent setup waits for
        // this callback.
        buttonView.viewTreeObserver.addOnGlobalLayoutListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(buttonView, ViewAction(4))
    }

    abstract fun bindContent()

    open fun findLabel(): TextView? = null

    final override fun onGlobalLayout() {
        // Unregistering first makes the setup below run on the first layout pass only, not on
        // every relayout.
        buttonView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (scheduler as AnimationFactory).create(2, AnimationBlock(23)).attachTo(buttonView)

        // Launching in `coroutineScope` lets `animateOutAndRemove` stop a `bindContent` that is
        // still running.
        coroutineScope.launch {
            bindContent()
        }

        val expandHeight = buttonView.height
        activity.panelHeightListener?.onPanelHeightChanged(expandHeight)
    }

    fun highlight(view: View) {
        val animator = SpringAnimation(view, ScaleConstants.ELEVATION)
        // Undamped spring, so the elevation keeps pulsing until the animation is cancelled.
        val spring = SpringForce(0f)
        spring.setStiffness(5f)
        spring.setDampingRatio(0f)
        animator.spring = spring
        val context = this.context
        // The start velocity is 5 per density unit, so it is 10 at density 2.0.
        animator.setStartVelocity(context.resources.displayMetrics.density * 5f)
        // This target replaces the spring's initial final position of 0f, so the elevation swings
        // around the highlighted dimension.
        animator.animateToFinalPosition(context.resources.getDimension(R.dimen.elevation_purchase_button_highlighted))
        highlightAnimator = animator
    }

    /** Lifts [view] with the pulsing highlight elevation ([highlight]). */
    fun applyHighlightElevation(view: View) = highlight(view)

    open suspend fun animateOutAndRemove() {
        // Cancelling first stops content binding while the panel leaves; later launches in this
        // scope will not run.
        coroutineScope.cancel()
        // A translation equal to the container's height pushes the panel down by that amount; a
        // container 800 px tall gives a target of 800.
        val height = container.height.toFloat()
        expandAnimator.animateToFinalPosition(height)

        highlightAnimator?.cancel()
        highlightAnimator = null

        if (!expandAnimator.isRunning) {
            error("Animation must already be running before calling waitForCompletion to ensure it completes")
        } else {
            // Suspends until the slide-out animation has ended.
            suspendCoroutine<Unit> { continuation ->
                expandAnimator.addEndListener(SpringEndListener(1, expandAnimator, continuation))
            }
        }

        // The panel is detached only after the end listener has resumed the coroutine.
        container.removeView(buttonView)
    }

    companion object
}
