package app.core;

import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;

/** The insets an animation starts from (lower) and goes to (upper). */
public final class AnimationBounds {
    public final Insets lower;
    public final Insets upper;

    public AnimationBounds(WindowInsetsAnimation.Bounds bounds) {
        this.lower = Insets.toCompatInsets(bounds.getLowerBound());
        this.upper = Insets.toCompatInsets(bounds.getUpperBound());
    }
}
