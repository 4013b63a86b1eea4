package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Installs a view's window insets listener (androidx's ViewCompat).
 */
public final class ViewElevationUtils {
    private ViewElevationUtils() {
    }

    /** Makes {@code listener} hear the insets of {@code view}; null removes it. */
    public static void bindListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /** The same as {@link #bindListener}. */
    public static void attachInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        bindListener(view, listener);
    }

    /** The same as {@link #bindListener}. */
    public static void attach(View view, OnApplyWindowInsetsListener listener) {
        bindListener(view, listener);
    }

    /** The view's z: its elevation plus its translation z. */
    public static float getZ(android.view.View view) {
        return view.getZ();
    }
}
