package app.core;

import android.view.View;

/** Opens the launcher's own screens from the item dialogs ({@link #opener}). */
public final class LaunchHelper {
    public final Opener opener;

    public LaunchHelper(Opener opener) {
        this.opener = opener;
    }

    /** Opens a screen from a view. */
    public interface Opener {
        void open(View view);
    }
}
