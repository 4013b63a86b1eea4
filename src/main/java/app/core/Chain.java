package app.core;

import kotlin.coroutines.Continuation;

/**
 * A step that can be awaited, chained to another Chain, or bound into an Outcome.
 */
public interface Chain {
    Chain await(Provider provider);

    Object resume(Continuation continuation, Object obj);

    Chain chain(Chain other);

    Outcome bind(Provider provider);
}
