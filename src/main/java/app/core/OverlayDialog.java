package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A dialog drawn as a layer over a launcher screen's content (e.g. an onboarding tip): its layout
 * ({@link #getLayoutId}) is added on top of the screen's content container and taken off again
 * when it closes.
 */
public abstract class OverlayDialog {
    public final BaseLauncherActivity activity;
    public final DialogParams params;
    public final CacheConfig config;
    /** The screen's content container the overlay is drawn in. */
    public final ViewGroup container;

    protected OverlayDialog(BaseLauncherActivity activity, DialogParams params, CacheConfig config) {
        this.activity = activity;
        this.params = params;
        this.config = config;
        this.container = activity.getContentContainer();
    }

    /** The overlay's layout. */
    public abstract int getLayoutId();

    /** Inflates the overlay's layout and adds it on top of the container. */
    public ViewGroup createRootView() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(getLayoutId(), container, false);
        container.addView(root);
        return root;
    }

    /** Called once the overlay's views are off the screen: tells the params' listener. */
    public void removeView() {
        if (params.onClosed != null) {
            params.onClosed.run();
        }
    }

    /** Closes the overlay at once. */
    public void close() {
        removeView();
    }
}
