package app.core;

import android.view.View;

/**
 * Binds views through its parent, which does the binding.
 */
public class ViewBinder {
    /** What views are handed to. */
    public interface Parent {
        void bind(View view);
    }

    public final Parent parent;

    public ViewBinder(Parent parent) {
        this.parent = parent;
    }
}
