package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of a {@link FragmentHost}'s lifecycle (its lifecycleScope): what runs in it
 * is cancelled when the fragment's view is destroyed.
 */
public final class HostScope implements CoroutineScope {
    public final CoroutineScope scope;

    public HostScope(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
