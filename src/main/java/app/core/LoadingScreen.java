package app.core;

import android.view.View;

/**
 * A screen that shows a loading animation in its root view.
 */
public final class LoadingScreen {
    public final View rootView;

    public LoadingScreen(View rootView) {
        this.rootView = rootView;
    }
}
