package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * How a configuration is (re)loaded: the scope the load runs in and the suspend load function,
 * called with whether to force a fresh load.
 */
public final class LoadConfig {
    public final CoroutineScope scope;
    /** Suspend function (force, continuation) that loads the configuration. */
    public final Function2<Boolean, kotlin.coroutines.Continuation<Object>, Object> load;

    public LoadConfig(CoroutineScope scope, Function2<Boolean, kotlin.coroutines.Continuation<Object>, Object> load) {
        this.scope = scope;
        this.load = load;
    }
}
