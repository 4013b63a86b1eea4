package app.core;

import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Supplies the value of an animated Lottie property in place of its keyframes (Lottie's
 * LottieValueCallback): by default the value it was given.
 */
public class ValueProvider extends LottieValueCallback {
    public ValueProvider() {
        super();
    }

    public ValueProvider(Object value) {
        super(value);
    }
}
