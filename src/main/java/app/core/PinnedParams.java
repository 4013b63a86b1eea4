package app.core;

import android.content.Context;

/** What an update of the pinned shortcuts of packages is started with. */
public final class PinnedParams extends UpdateParams {
    public PinnedParams(Context context, TaskScope executor, ProfileSource profileSource, ActionDispatcher dispatcher) {
        super(context, executor, profileSource, dispatcher);
    }
}
