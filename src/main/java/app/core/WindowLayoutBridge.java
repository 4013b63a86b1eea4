package app.core;

import dralalio.launcher.ui.HomeActivity;

/** Tells callbacks the window layout (folds, hinges) of an activity as the device reports it. */
public interface WindowLayoutBridge {
    void registerLayoutChangeCallback(HomeActivity activity, LayoutInfoCallback callback);

    void unregisterLayoutChangeCallback(LayoutInfoCallback callback);
}
