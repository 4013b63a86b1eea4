package app.core;

import dralalio.launcher.ui.HomeActivity;

/** What belongs to one home screen: the home activity it lives in. */
public final class HomeScope {
    public final HomeActivity activity;

    public HomeScope(HomeActivity activity) {
        this.activity = activity;
    }
}
