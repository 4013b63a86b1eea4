package app.core;

import dralalio.launcher.ui.HomeActivity;

/** The bridge of a device whose window extensions report no layout: callbacks hear nothing. */
public final class NoOpWindowLayoutAdapter implements WindowLayoutBridge {
    @Override
    public void registerLayoutChangeCallback(HomeActivity activity, LayoutInfoCallback callback) {
    }

    @Override
    public void unregisterLayoutChangeCallback(LayoutInfoCallback callback) {
    }
}
