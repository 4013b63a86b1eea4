package app.core;

import android.view.View;

/** A focus listener whose id says what a focus change does to its owner. */
public final class ViewFocusListener implements View.OnFocusChangeListener {
    /** 2: close the dropdown of a {@link DropdownMenuEndIconDelegate} when its field loses focus. */
    public final int id;
    public final Object owner;

    public ViewFocusListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (this.id) {
            case 2:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.owner;
                if (!hasFocus) {
                    delegate.setPopupOpen(false);
                    delegate.touchPending = false;
                }
                delegate.endIconView.setChecked(delegate.isPopupOpen());
                return;
            default:
                throw new IllegalStateException("No focus action for id " + this.id);
        }
    }
}
