package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * A handle on the coroutine scope a feature's work runs in.
 */
public interface Handle {
    CoroutineScope getScope();
}
