package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A touch listener whose id says what a touch does to its owner; it never consumes the touch. */
public final class ViewTouchListener implements View.OnTouchListener {
    /** 1: a lifted finger toggles the dropdown of a {@link DropdownMenuEndIconDelegate}. */
    public final int id;
    public final Object owner;

    public ViewTouchListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.id) {
            case 1:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.owner;
                    delegate.toggleDropdown();
                    // The popup's own dismiss on this touch must not toggle it again.
                    delegate.touchPending = true;
                    delegate.lastTouchTime = SystemClock.uptimeMillis();
                }
                return false;
            default:
                throw new IllegalStateException("No touch action for id " + this.id);
        }
    }
}
