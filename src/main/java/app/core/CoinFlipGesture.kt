package app.core

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManagerImpl
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlin.math.abs

/**
 * Flicking home's button upwards throws it as a coin ([CoinFlipAnimation]): it flies with the
 * flick's speed, spins and lands on heads or tails (kept in the preferences). A flick is not a tap,
 * so it does not open the drawer; one coin is in the air at a time.
 */
class CoinFlipGesture(private val activity: HomeActivity, private val preferences: SharedPreferences) : CoinFlipListener {
    private val fab = activity.requireViewById<FloatingActionButton>(R.id.home_fab)
    private var flip: Job? = null

    init {
        val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (velocityY >= 0f || abs(velocityY) < abs(velocityX)) return false
                if (flip?.isActive != true) {
                    flip = activity.lifecycleScope.launch {
                        try {
                            coin(velocityY).flip(this)
                        } finally {
                            fab.isClickable = true
                        }
                    }
                }
                return true
            }
        })
        fab.setOnTouchListener { view, event ->
            if (!detector.onTouchEvent(event) || event.actionMasked != MotionEvent.ACTION_UP) return@setOnTouchListener false
            // The flick ends the press without a click.
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            view.onTouchEvent(cancel)
            cancel.recycle()
            true
        }
    }

    private fun coin(velocity: Float): CoinFlipAnimation {
        val koin = GlobalContext.get()
        val palette = (koin.get<ThemeManagerHolder>(ThemeManagerHolder::class) as ThemeManagerImpl).colorPalette
        return CoinFlipAnimation(fab, DoneButton(1, null, fab.contentDescription), palette, velocity,
            koin.get(AnimationFactory2::class), ContextKey(), preferences, ValueAnimator.areAnimatorsEnabled(), this)
    }

    /** While the coin is in the air (or lost off the screen) the button opens nothing. */
    override fun onFlipStarted() {
        fab.isClickable = false
    }

    override fun onCoinLanded() {
        fab.isClickable = true
    }
}
