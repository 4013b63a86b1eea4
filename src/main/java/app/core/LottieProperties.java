/*
 * Holds Lottie's colour-filter property key as a constant; the class cannot be instantiated.
 */
package app.core;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieProperty;

/** Lottie's dynamic properties. */
public final class LottieProperties {
    public static final ColorFilter COLOR_FILTER = LottieProperty.COLOR_FILTER;

    private LottieProperties() {
    }
}
