package app.core;

import com.airbnb.lottie.LottieAnimationView;

/** Tinting Lottie animations by layer (see {@link ViewUtils#setColor}). */
public final class LottieColorUtils {
    private LottieColorUtils() {
    }

    /** Colours every shape of the Lottie layer named layer (and its children) with color. */
    public static void setLayerColor(LottieAnimationView view, String layer, int color) {
        ViewUtils.setColor(view, layer, color);
    }
}
