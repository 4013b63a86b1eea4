package app.core;

import android.widget.TextView;

/**
 * Helpers for a home tile's views.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Stops the text view's running animation; a recycled view also loses its text, so the next
     * bind starts from an empty line.
     */
    public static void reset(TextView view, ReleaseState state) {
        view.animate().cancel();
        view.setAlpha(1.0f);
        if (state == ReleaseState.RECYCLED) {
            view.setText(null);
        }
    }

    /** Hands value to the callback, which applies it to the helper's target. */
    public static void apply(ViewHelper helper, HelperCallback callback, Object value) {
        callback.apply(helper, value);
    }
}
