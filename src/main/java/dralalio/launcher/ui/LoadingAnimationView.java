package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The loading animation shown while a screen fills in (a Lottie animation).
 */
public class LoadingAnimationView extends LottieAnimationView {
    /** The state flag of the loading animations (0: none running). */
    public static int stateFlag;

    public LoadingAnimationView(Context context) {
        super(context);
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the animation and puts it back to its first frame. */
    public void reset() {
        cancelAnimation();
        setProgress(0f);
    }

    /** Stops the animation and takes the view out of the layout. */
    public void hide() {
        cancelAnimation();
        setVisibility(GONE);
    }
}
