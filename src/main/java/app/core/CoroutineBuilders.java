package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' builders as frames written out in Java call them. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** {@link CoroutineLauncher#launch}: {@code start} is a CoroutineStart ordinal, {@code defaults} the caller's mask. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, start, block, defaults);
    }

    /** Launches {@code block} in {@code scope} on {@code context}, started at once (bit 4 of defaults: the default start). */
    public static Job startOn(CoroutineScope scope, CoroutineContext context, int defaults, Function2 block) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** Runs {@code block} in a new coroutine on {@code context}, blocking this thread until it is done. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
