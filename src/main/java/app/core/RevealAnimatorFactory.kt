package app.core

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import kotlin.time.Duration

/**
 * A view over a container that reveals it with a growing circle of colour, centred at
 * ([startX], [startY]); [animator] drives the circle's radius.
 */
class RevealAnimatorFactory(context: Context) : View(context) {
    var startX = 0f
    var startY = 0f
    var radius = 0f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    /** The ripple shader that fills the view, when the view draws a ripple rather than a circle. */
    var shapeBuilder: ShapeBuilder? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shapeBuilder != null) {
            canvas.drawPaint(paint)
        } else {
            canvas.drawCircle(startX, startY, radius, paint)
        }
    }

    companion object {
        /**
         * Adds a reveal view over [content] at [elevation] and grows a circle of [color] from
         * ([x], [y]) to [radius] over [duration]; the view is removed when the circle is full.
         */
        fun show(content: ViewGroup, x: Float, y: Float, radius: Float, duration: Duration, elevation: Float, color: Int) {
            val view = RevealAnimatorFactory(content.context)
            view.elevation = elevation
            view.startX = x
            view.startY = y
            view.paint.color = color
            content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val animator = view.animator
            animator.duration = duration.inWholeMilliseconds
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener {
                view.radius = radius * (it.animatedValue as Float)
                view.invalidate()
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    content.removeView(view)
                }
            })
            animator.start()
        }
    }
}
