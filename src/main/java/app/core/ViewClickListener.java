package app.core;

import android.view.View;

/** A click listener whose id says what the click does to its owner. */
public final class ViewClickListener implements View.OnClickListener {
    /** 2: toggle the dropdown of a {@link DropdownMenuEndIconDelegate}. */
    public final int id;
    public final Object owner;

    public ViewClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 2:
                ((DropdownMenuEndIconDelegate) this.owner).toggleDropdown();
                return;
            case 5:
                // A tap on the highlight-favourites overlay outside its tip closes it.
                ((HighlightFavoritesDialog) this.owner).dismiss();
                return;
            default:
                throw new IllegalStateException("No click action for id " + this.id);
        }
    }
}
