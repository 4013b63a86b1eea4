package app.core;

import android.view.View;

/** A view whose spacing and tint a {@link SpacingHelper} changes. */
public final class AnimatedTarget {
    public final View view;

    public AnimatedTarget(View view) {
        this.view = view;
    }
}
