package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * A phase task that runs a load in {@link #scope} once the phase starts it; {@link #listener} is
 * the task's handle, ended when the load is done.
 */
public final class ListenerRegistration {
    public final CoroutineScope scope;
    /** The load: a suspend lambda on a scope (kotlin Function2). */
    public final kotlin.jvm.functions.Function2 load;
    public Listener listener;

    public ListenerRegistration(CoroutineScope scope, kotlin.jvm.functions.Function2 load) {
        this.scope = scope;
        this.load = load;
    }
}
