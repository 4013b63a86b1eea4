package app.core;

import android.view.View;

/**
 * A short feedback effect played on a view (see {@link AnimationFactory#createAnimation}).
 */
public interface Animation {
    void startAnimation(View view);

    /** Plays the effect on view (the name a staged reveal calls). */
    default void start(View view) {
        startAnimation(view);
    }

    /** Plays the effect on view (the coin flip's name for {@link #startAnimation}). */
    default void apply(View view) {
        startAnimation(view);
    }
}
