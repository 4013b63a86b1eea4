package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

import java.util.WeakHashMap;

/**
 * Installs a view's insets animation callback (androidx's ViewCompat).
 */
public final class ViewCallbacks {
    /** Per-view state that androidx keeps weakly, keyed by the view. */
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCallbacks() {
    }

    /**
     * Makes {@code listener} hear the view's insets animations when it is an insets animation
     * callback; null (or another listener) removes the callback.
     */
    public static void addStateListener(View view, Object listener) {
        ViewCompat.setWindowInsetsAnimationCallback(view,
            listener instanceof WindowInsetsAnimationCompat.Callback ? (WindowInsetsAnimationCompat.Callback) listener : null);
    }
}
