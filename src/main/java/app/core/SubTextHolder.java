package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** The text views of a notification row: title, subtitle, text, and the header's label and value. */
public class SubTextHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView textView;
    public final TextView labelView;
    public final TextView valueView;

    public SubTextHolder(View view) {
        this.titleView = view.findViewById(R.id.title);
        this.subtitleView = view.findViewById(R.id.subtitle);
        this.textView = view.findViewById(R.id.text);
        this.labelView = view.findViewById(R.id.label);
        this.valueView = view.findViewById(R.id.value);
    }
}
