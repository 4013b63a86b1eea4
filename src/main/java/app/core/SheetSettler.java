package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Settles a side sheet into a target state: posted on the sheet's view until the drag helper is
 * done (BackgroundTask 27 runs it), then the state is applied.
 */
public final class SheetSettler {
    public final View view;
    public final Object sheet;
    public int targetState;
    public boolean settling;
    private final BackgroundTask task = new BackgroundTask(27, this);

    public SheetSettler(View view, Object sheet) {
        this.view = view;
        this.sheet = sheet;
    }

    /** Settles into the state, posting the next step unless one is pending already. */
    public void settle(int state) {
        targetState = state;
        if (!settling) {
            ViewCompat.postOnAnimation(view, task);
            settling = true;
        }
    }
}
