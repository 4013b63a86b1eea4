package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A step that can be awaited, chained to another Chain, or bound into a context element.
 */
public interface Chain {
    Chain await(Provider provider);

    Object resume(Continuation continuation, Object obj);

    Chain chain(Chain other);

    CoroutineContext.Element bind(Provider provider);
}
