package app.core;

import android.view.View;

/**
 * A view something is placed against.
 */
public final class ViewAnchor {
    public final View anchorView;

    public ViewAnchor(View anchorView) {
        this.anchorView = anchorView;
    }
}
