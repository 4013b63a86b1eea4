package app.core;

import android.content.Context;

/** What an update of packages added or changed is started with. */
public final class AddParams extends UpdateParams {
    public AddParams(Context context, TaskScope executor, ProfileSource profileSource, ActionDispatcher dispatcher) {
        super(context, executor, profileSource, dispatcher);
    }
}
