package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/** A row of an item's details dialog with a check box. */
public final class CheckableRow extends ActionRow {
    public final CompoundButton checkBox;

    public CheckableRow(View view, TextView title, CompoundButton checkBox) {
        super(view, title);
        this.checkBox = checkBox;
    }
}
