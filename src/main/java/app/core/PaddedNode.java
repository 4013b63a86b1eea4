package app.core;

import android.view.View;

/** A view laid out inside padding ({@link LayoutHelper#layout}). */
public final class PaddedNode {
    public final View content;

    public PaddedNode(View content) {
        this.content = content;
    }
}
