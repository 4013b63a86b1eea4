package app.core;

import android.view.View;

/** Where an action came from: the view it was made on. */
public final class ActionContext {
    public final View view;

    public ActionContext(View view) {
        this.view = view;
    }
}
