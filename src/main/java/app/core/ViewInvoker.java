package app.core;

import android.view.View;

/**
 * Undoes what a view effect did when its scope ends. Kind 1: a reader of the view's insets is
 * done, so the shared {@link AttachHolder} releases the view.
 */
public final class ViewInvoker {
    public final int kind;
    public final Object holder;
    public final View view;

    public ViewInvoker(int kind, Object holder, View view) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
    }

    public void dispose() {
        if (kind == 1) {
            ((AttachHolder) holder).release(view);
        }
    }
}
