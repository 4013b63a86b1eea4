package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The launcher's session state, bound in ModuleRegistry (a new one for each request) and built
 * from the application context.
 */
public final class SessionState {
    public final Context context;
    /** Set once the session can take work. */
    public final AtomicBoolean isReady = new AtomicBoolean();

    public SessionState(Context context) {
        this.context = context;
    }
}
