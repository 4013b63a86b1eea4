package app.core;

import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The usage breaker's sheet: the feature and its switch, the leisure apps it pauses, its preview
 * video's player and the setup still needed before it can be turned on (null: none).
 */
public final class UsageBreakerViewModel extends EventViewModel {
    /** Asks the screen to let the user pick the leisure apps. */
    public static final String PICK_LEISURE_APPS = "pick_leisure_apps";

    public final UsageBreakerFeature feature;
    /** The leisure apps ({@link AppEntry}s). */
    public Collection<AppEntry> leisureApps;
    public final Object videoPlayer;
    /** True while the feature is being switched. */
    public final MutableStateFlow<Boolean> toggling = StateFlowKt.MutableStateFlow(false);
    /** What must be set up before the feature can be on (e.g. the notification access), or null. */
    public Object pendingSetup;

    public UsageBreakerViewModel(UsageBreakerFeature feature, Collection<AppEntry> leisureApps, Object videoPlayer) {
        this.feature = feature;
        this.leisureApps = leisureApps;
        this.videoPlayer = videoPlayer;
    }

    /** Turns the feature on or off; turning it on waits while a setup is pending. */
    public void setEnabled(boolean enabled) {
        if (enabled && pendingSetup != null) {
            request(pendingSetup);
            return;
        }
        toggling.setValue(true);
        feature.setEnabled(enabled);
        toggling.setValue(false);
    }

    public void pickLeisureApps() {
        request(PICK_LEISURE_APPS);
    }
}
