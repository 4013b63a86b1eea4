package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Launching on a scope the way Kotlin code of the launcher calls it ({@code launchUnsafe}). */
public final class CoroutineLauncherKt {
    private CoroutineLauncherKt() {
    }

    /** kotlinx.coroutines' launch, with defaults as {@link CoroutineLauncher#launch} takes them. */
    public static Job launchUnsafe$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block,
            int defaults) {
        return CoroutineLauncher.launch(scope, context, start, block, defaults);
    }
}
