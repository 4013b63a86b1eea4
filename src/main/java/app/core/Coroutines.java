package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' builders as the Java and Kotlin files call them. */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Starts block in scope (kotlinx's launch). start picks how: 0 the default, 1 to 4 DEFAULT,
     * LAZY, ATOMIC, UNDISPATCHED. Bit 1 of defaults leaves out context, bit 2 start.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (defaults & 2) != 0 || start == 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** Runs block in context and gives its result (kotlinx's withContext; suspends). */
    public static Object withContext(CoroutineContext context, Function2 block, Object continuation) {
        return CoroutineLauncher.withContext(context, block, continuation);
    }
}
