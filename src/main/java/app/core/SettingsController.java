package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Crash reporting's settings and the session they apply to.
 */
public final class SettingsController {
    public final AtomicReference<SessionRecord> sessionRef = new AtomicReference<>();
    private final CrashSettings settings;

    public SettingsController(CrashSettings settings) {
        this.settings = settings;
    }

    public CrashSettings getSettings() {
        return settings;
    }
}
