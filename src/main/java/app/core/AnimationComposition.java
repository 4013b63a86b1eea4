/*
 * Holds one LottieComposition in a final public field, set once when constructed.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

/** A loaded Lottie animation. */
public final class AnimationComposition {
    public final LottieComposition composition;

    public AnimationComposition(LottieComposition composition) {
        this.composition = composition;
    }
}
