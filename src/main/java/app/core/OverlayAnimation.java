package app.core;

import android.animation.TimeInterpolator;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * An animation built by {@link AnimationFactory}: moves a view up into place from distance times
 * its height below while fading it in.
 */
public class OverlayAnimation {
    public final long durationMillis;
    public final float distance;
    public final int curve;
    public final long delayMillis;

    public OverlayAnimation(long durationMillis, float distance, int curve, long delayMillis) {
        this.durationMillis = durationMillis;
        this.distance = distance;
        this.curve = curve;
        this.delayMillis = delayMillis;
    }

    /** Plays the animation on view (nothing when it is null). */
    public void attachTo(ViewGroup view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setTranslationY(distance * view.getHeight());
        view.setAlpha(0f);
        view.animate().translationY(0f).alpha(1f).setDuration(durationMillis).setStartDelay(delayMillis)
                .setInterpolator(interpolator(curve)).start();
    }

    /** Easing curves: 0 linear, 1 accelerate, 2 decelerate, 4 and up overshoot, else both. */
    public static TimeInterpolator interpolator(int curve) {
        switch (curve) {
            case 0:
                return new LinearInterpolator();
            case 1:
                return new AccelerateInterpolator();
            case 2:
                return new DecelerateInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            default:
                return new OvershootInterpolator(curve - 3f);
        }
    }
}
