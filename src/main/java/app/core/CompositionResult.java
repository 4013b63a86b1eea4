package app.core;

import com.airbnb.lottie.LottieComposition;

/** The outcome of loading a Lottie animation: the animation once loaded, or the failure. */
public final class CompositionResult {
    private volatile AnimationComposition value;
    private volatile Throwable error;

    /** The animation, or null while loading or after a failure. */
    public Object getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isComplete() {
        return value != null || error != null;
    }

    public void complete(LottieComposition composition) {
        if (!isComplete()) {
            value = new AnimationComposition(composition);
        }
    }

    public void completeExceptionally(Throwable failure) {
        if (!isComplete()) {
            error = failure;
        }
    }
}
