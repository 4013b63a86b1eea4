package app.core;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/** Marks the dropdown of a {@link DropdownMenuEndIconDelegate} closed when its popup is dismissed. */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        // A touch that dismissed the popup must not reopen it right away.
        this.delegate.touchPending = true;
        this.delegate.lastTouchTime = SystemClock.uptimeMillis();
        this.delegate.setPopupOpen(false);
    }
}
