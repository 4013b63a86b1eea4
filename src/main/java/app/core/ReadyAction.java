package app.core;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.ui.HomeActivity;

/**
 * Once the floating button is hidden (kind 18): applies the pending update to it and shows it
 * again, while home is still there.
 */
public final class ReadyAction extends FloatingActionButton.OnVisibilityChangedListener {
    public final HomeActivity activity;
    public final FabState state;
    public final Factory update;
    public final int kind;

    public ReadyAction(HomeActivity activity, FabState state, Factory update, int kind) {
        this.activity = activity;
        this.state = state;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        if (activity.isFinishing()) {
            return;
        }
        update.invoke();
        fab.show();
    }
}
