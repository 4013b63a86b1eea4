package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the continuation frames of suspend functions written out in Java: Kotlin's own
 * {@link ContinuationImpl}, so the frames resume and intercept on kotlinx.coroutines like
 * compiled Kotlin frames. Subclasses implement {@code invokeSuspend}, re-entering their function.
 */
public abstract class Continuation2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
