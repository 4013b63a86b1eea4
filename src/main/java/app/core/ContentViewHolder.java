package app.core;

import android.content.Context;
import android.view.View;

/** A screen's content view, with its context. */
public final class ContentViewHolder {
    public final View view;
    public final Context context;

    public ContentViewHolder(View view) {
        this.view = view;
        this.context = view.getContext();
    }
}
