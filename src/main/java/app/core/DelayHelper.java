package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;

/**
 * Waits for {@link DelayRequest}s on the coroutine context they come from (its dispatcher's
 * timer), so a cancelled context stops the wait.
 */
public final class DelayHelper {
    public final CoroutineContext context;

    private DelayHelper(CoroutineContext context) {
        this.context = context;
    }

    /** The string resource id, read with the context the composition provides. Added by helper onboarding. */
    public static String stringResource(int id, GroupComposer composer) {
        return ((android.content.Context) composer.consume(Locals.localContext)).getString(id);
    }

    public static DelayHelper from(CoroutineContext context) {
        return new DelayHelper(context);
    }

    /**
     * Suspends {@code continuation} (a kotlin.coroutines.Continuation; typed Object so Kotlin frames
     * can pass themselves from their state machine) for the request's time; returns
     * COROUTINE_SUSPENDED or, when there is nothing to wait, Unit.
     */
    public Object submit(DelayRequest request, Object continuation) {
        return DelayKt.delay(request.millis, (Continuation) continuation);
    }

    /** A state holder that starts with the value. */
    public static StateHolder<Object> create(Object initial) {
        return new StateHolder<>(initial);
    }
}
