package app.core;

import android.view.View;

/**
 * A view to fade out (BackgroundTask 23).
 */
public final class FadeTarget {
    public final View view;

    public FadeTarget(View view) {
        this.view = view;
    }
}
