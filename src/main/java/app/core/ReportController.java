package app.core;

import android.content.Context;

/**
 * Crash reporting's session bookkeeping: whether reports are collected, the prepared session and
 * the id of the session reports belong to.
 */
public final class ReportController {
    public final Context context;
    public SessionState sessionState;
    public boolean collecting;
    public String sessionId;

    public ReportController(Context context) {
        this.context = context;
    }

    public void startCollection() {
        collecting = true;
    }

    /** Opens a session ready to take reports, unless one is ready and force is not set. */
    public void prepare(boolean force, SettingsController settings, boolean collect) {
        if (force || sessionState == null || !sessionState.isReady.get()) {
            SessionState state = new SessionState(context);
            state.isReady.set(true);
            sessionState = state;
        }
        collecting = collect && settings.getSettings().reportingEnabled.collectReports;
    }

    public void registerSession(String id) {
        sessionId = id;
    }
}
