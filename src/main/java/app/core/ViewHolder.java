package app.core;

import android.view.View;

/** The row a list entry is shown in: its view. */
public class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
