package app.core;

import android.view.View;

/** A view laid out inside insets, such as the system bars' ({@link LayoutHelper#layout}). */
public final class InsetNode {
    public final View content;

    public InsetNode(View content) {
        this.content = content;
    }
}
