package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * A screen part that dialogs act on: {@link #holder} updates the launcher (a {@link
 * RevisionTracker}), {@link #scope} runs its work and {@link #reload} loads its content again.
 */
public abstract class ViewHolderSource {
    public final Object holder;
    public final CoroutineScope scope;

    protected ViewHolderSource(Object holder, CoroutineScope scope) {
        this.holder = holder;
        this.scope = scope;
    }

    /** Loads the content again (suspends; kotlin.coroutines calling convention). */
    public abstract Object reload(Continuation<? super kotlin.Unit> continuation);
}
