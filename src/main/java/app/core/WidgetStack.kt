package app.core

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A widget stack on home: several widgets in the space of one, the one in front shown; a swipe
 * sideways brings the next one (the last one wraps round to the first).
 */
class WidgetStack(context: Context) : FrameLayout(context) {
    private var front = 0
    private val swipes = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(down: MotionEvent?, up: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY) || childCount == 0) return false
            showWidget((front + if (velocityX < 0) 1 else childCount - 1) % childCount)
            return true
        }
    })

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        showWidget(front)
    }

    /** Brings the widget at [index] to the front. */
    fun showWidget(index: Int) {
        front = index
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == index) View.VISIBLE else View.INVISIBLE
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = swipes.onTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        swipes.onTouchEvent(event)
        return true
    }
}
