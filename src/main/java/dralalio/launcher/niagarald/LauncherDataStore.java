package dralalio.launcher.niagarald;

import app.core.ToggleState;

/**
 * The launcher's settings as the store last reported them; {@code getSettings().enabled} says
 * whether the store allows hiding the status bar.
 */
public final class LauncherDataStore {
    private volatile ToggleState settings = new ToggleState();

    public ToggleState getSettings() {
        return settings;
    }

    public void setSettings(ToggleState settings) {
        this.settings = settings;
    }
}
