package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/** Interpolators shared by the animations (as Material's AnimationUtils). */
public final class AnimationInterpolators {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    private AnimationInterpolators() {
    }
}
