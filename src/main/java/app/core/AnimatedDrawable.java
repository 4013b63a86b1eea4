package app.core;

import com.airbnb.lottie.LottieDrawable;

/**
 * The drawable that plays a Lottie animation (Lottie's LottieDrawable).
 */
public class AnimatedDrawable extends LottieDrawable {
}
