package app.core;

import com.google.common.util.concurrent.Uninterruptibles;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts suspend lambdas as kotlinx.coroutines jobs, the way Kotlin's {@code scope.launch}
 * compiles.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * kotlinx.coroutines' {@code launch}. Bit 1 of {@code defaults} leaves {@code context} at
     * the empty context and bit 2 leaves {@code start} at {@link CoroutineStart#DEFAULT}; otherwise
     * {@code start} is the ordinal of the {@link CoroutineStart} to use.
     */
    @SuppressWarnings("unchecked")
    /** A spacing in whole pixels (rounded). */
    public static int spacingFor(float px) {
        return PxMath.roundPx(px);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** The value of a future that is already done, waiting through interrupts. */
    public static Object getFutureValue(Future future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /** The Koin scope a view model resolves its inject() lazies from. */
    public static org.koin.core.scope.Scope forViewModel(Object viewModel) {
        return ScopeProvider.getScope(viewModel);
    }

    /** The Koin scope an activity or fragment resolves its inject() lazies from. */
    public static org.koin.core.scope.Scope forOwner(Object owner) {
        return ScopeProvider.getScope(owner);
    }

    /**
     * kotlinx's withContext for suspend frames: runs {@code block} (a suspend (scope) lambda) in
     * {@code context} and returns its result, or COROUTINE_SUSPENDED.
     */
    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Function2 block, Object continuation) {
        return BuildersKt.withContext(context, block, (kotlin.coroutines.Continuation) continuation);
    }
}
