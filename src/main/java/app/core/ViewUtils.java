package app.core;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * View helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Colours every shape of the Lottie layer named layer (and its children) with color. */
    public static void setColor(LottieAnimationView view, String layer, int color) {
        view.addValueCallback(new KeyPath(layer, "**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(new SimpleColorFilter(color)));
    }

    /** Where the anchor's view is in its window: its bounds in window coordinates. */
    /** Where the view is on the screen. */
    public static android.graphics.Rect boundsOnScreen(android.view.View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new android.graphics.Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static android.graphics.Rect locate(ViewAnchor anchor, android.view.View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new android.graphics.Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** Has Lottie draw this animation with hardware rendering instead of its software default. */
    public static void enableHardwareAcceleration(LottieAnimationView view) {
        view.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
    }

    /** Throws when a view the layout must have is missing. */
    public static void ensureNotNull(Object view) {
        if (view == null) {
            throw new NullPointerException("Missing required view");
        }
    }

    /** Shows the view when visible, else hides it (GONE). */
    public static void setVisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Inflates the layout {@code layoutRes} for {@code parent}, without adding it. */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutRes) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** Sets view's padding: start, top, end and bottom, in pixels. */
    public static void setPadding(android.view.View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    /** The view's rectangle on screen, as the source bounds of an activity started from it. */
    public static android.graphics.Rect getSourceBounds(android.view.View view) {
        return boundsOnScreen(view);
    }

    /** The view's rectangle on screen. */
    public static android.graphics.Rect getBoundsOnScreen(android.view.View view) {
        return boundsOnScreen(view);
    }
}
