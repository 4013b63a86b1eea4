/*
 * Opens the hidden-apps menu: it first runs an ActivityCallback over each activity the tracker
 * holds, then shows the lazily held HiddenAppsMenu with the caller's listener and finally logs an
 * analytics event.
 */
package app.core;

public final class HiddenAppsMenuController {

    public final LauncherHost owner;
    public final DialogScope dialogs;
    public final LauncherSettings settings;
    public final EventDispatcher dispatcher;
    public final LazyValue hiddenAppsHolder;
    public final LifecycleHolder lifecycle;

    public HiddenAppsMenuController(LauncherHost owner, DialogScope dialogs, LauncherSettings settings, EventDispatcher dispatcher, LauncherContext context, LazyValue hiddenAppsHolder, LifecycleHolder lifecycle) {
        this.owner = owner;
        this.dialogs = dialogs;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.hiddenAppsHolder = hiddenAppsHolder;
        this.lifecycle = lifecycle;
    }

    public final void openHiddenAppsMenu(HiddenAppsListener listener) {
        ActivityTracker.instance.forEachActivity(new ActivityCallback(1));
        ((HiddenAppsMenu) hiddenAppsHolder.getValue()).show(listener);
        AnalyticsLogger.logEvent(AnalyticsCompanion.Companion, "menu_open_hidden_apps");
    }
}
