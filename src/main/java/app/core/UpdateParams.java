package app.core;

import android.content.Context;

/**
 * What a package update is started with: the context, the scope it runs in, the user profiles and
 * the dispatcher that applies the change to the App table.
 */
public class UpdateParams {
    public final Context context;
    public final TaskScope executor;
    public final ProfileSource profileSource;
    public final ActionDispatcher dispatcher;

    public UpdateParams(Context context, TaskScope executor, ProfileSource profileSource, ActionDispatcher dispatcher) {
        this.context = context;
        this.executor = executor;
        this.profileSource = profileSource;
        this.dispatcher = dispatcher;
    }
}
