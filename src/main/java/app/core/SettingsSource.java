package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the user's current Pro status. It starts as not Pro; the purchase side publishes a new
 * {@link ProStatus} through {@link #state} when a purchase is confirmed or lost.
 */
public class SettingsSource extends SettingsHost {
    public final MutableStateFlow<ProStatus> state = StateFlowKt.MutableStateFlow(ProStatus.NOT_PRO);

    /** The status as it is now (the same as {@link #getSettings}). */
    public ProStatus current() {
        return getSettings();
    }

    /** The same as {@link #getSettings}. */
    public ProStatus currentState() {
        return getSettings();
    }

    /** The status as it is now. */
    public ProStatus getSettings() {
        return state.getValue();
    }

    /** The status as the settings screens read it. */
    public SettingsHolder settings() {
        return new SettingsHolder(getSettings().enabled);
    }

    /** The same as {@link #getSettings}: the Pro status as the Anycons dialogs read it. */
    public ProStatus getStatus() {
        return getSettings();
    }
}
