package app.core;

import android.content.Context;

/**
 * Crash reporting's session store; built with a context, the store of the attribution sessions
 * (kind 1) kept for that context.
 */
public class SessionStore {
    public final Context context;
    public final int kind;

    public SessionStore() {
        this(null, 0);
    }

    public SessionStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
