package app.core;

import android.view.View;

/**
 * Brings the launcher up to date: {@link #getRevision} opens the update of the app, started from
 * the clicked view (the update buttons of {@link MenuActionHandler} cases 6, 11 and 19).
 */
public interface RevisionTracker {
    void getRevision(View view);
}
