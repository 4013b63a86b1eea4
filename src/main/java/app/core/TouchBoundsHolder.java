package app.core;

import android.view.View;

/**
 * The view holder of a shortcut row: the row's view, and the extra button and its divider that a
 * pinned shortcut shows.
 */
public class TouchBoundsHolder extends AppScope {
    public final View itemView;
    public final View extraButton;
    public final View extraDivider;

    public TouchBoundsHolder(View itemView, View extraButton, View extraDivider) {
        this.itemView = itemView;
        this.extraButton = extraButton;
        this.extraDivider = extraDivider;
    }
}
