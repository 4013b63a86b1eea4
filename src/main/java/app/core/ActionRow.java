package app.core;

import android.view.View;
import android.widget.TextView;

/** A row of an item's details dialog: its view and its title. */
public class ActionRow {
    public final View view;
    public final TextView title;

    public ActionRow(View view, TextView title) {
        this.view = view;
        this.title = title;
    }
}
