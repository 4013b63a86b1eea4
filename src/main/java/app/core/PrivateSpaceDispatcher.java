package app.core;

import android.view.View;

/**
 * Shows or hides the private space section of the app list.
 */
public final class PrivateSpaceDispatcher {
    public final View section;

    public PrivateSpaceDispatcher(View section) {
        this.section = section;
    }

    /** Sets the section's visibility (View.VISIBLE, INVISIBLE or GONE). */
    public void applyVisibility(int visibility) {
        section.setVisibility(visibility);
    }
}
