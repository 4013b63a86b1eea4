package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Live data whose value is loaded once, in the owner's scope, the first time it has an active
 * observer (BackgroundTask 21 starts the load; {@link #dispatched} makes sure it starts once).
 */
public class LiveWrapper<T> extends MutableLiveData<T> {
    public final LiveOwner owner;
    /** The context the load runs in (e.g. a dispatcher). */
    public final CoroutineContext key;
    public final Function0<T> loader;
    public final AtomicBoolean dispatched = new AtomicBoolean();

    public LiveWrapper(LiveOwner owner, CoroutineContext key, Function0<T> loader) {
        this.owner = owner;
        this.key = key;
        this.loader = loader;
    }
}
