package app.core;

import android.content.Context;

/**
 * A store kept for one (application) context.
 */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
