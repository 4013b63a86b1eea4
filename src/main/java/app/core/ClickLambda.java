package app.core;

import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.ui.HomeActivity;

/**
 * Once the extended floating button is away: applies the pending label and extends it again, while
 * home is still there.
 */
public final class ClickLambda implements Runnable {
    public final HomeActivity activity;
    public final FabState state;
    public final Factory update;
    public final CustomExtendedFab fab;

    public ClickLambda(HomeActivity activity, FabState state, Factory update, CustomExtendedFab fab) {
        this.activity = activity;
        this.state = state;
        this.update = update;
        this.fab = fab;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        update.invoke();
        fab.setMode(0, null);
        fab.expanded = true;
    }
}
