package app.core;

import android.content.Context;

/** What an update of packages removed is started with. */
public final class RemoveParams extends UpdateParams {
    public RemoveParams(Context context, TaskScope executor, ProfileSource profileSource, ActionDispatcher dispatcher) {
        super(context, executor, profileSource, dispatcher);
    }
}
