package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A value worked out in the background (e.g. a purchase's verification result) with the scope its
 * work runs in and the suspend function that works it out from the value before it ({@code apply},
 * called as (value, continuation)). While the work runs, {@code value} is {@link PendingValue}.
 */
public final class Settings {
    public final CoroutineScope scope;
    public final Function2<Object, Object, Object> apply;
    public volatile Object value;

    public Settings(CoroutineScope scope, Function2<Object, Object, Object> apply, Object value) {
        this.scope = scope;
        this.apply = apply;
        this.value = value;
    }
}
