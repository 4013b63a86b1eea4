package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * A list row or settings entry row: its view (null when the row is not known), and the text it
 * shows (null for a row without one).
 */
public class ViewHolder {
    public final View view;
    public final TextView textView;

    public ViewHolder(View view, TextView textView) {
        this.view = view;
        this.textView = textView;
    }

    public ViewHolder(View view) {
        this(view, null);
    }
}
