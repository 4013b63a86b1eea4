package app.core;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A part of a screen that runs its own work, such as an open bottom sheet: the coroutine scope
 * its jobs are launched in, on the main thread.
 */
public class ThemeHost {
    public final JobScope scope = new JobScope(CoroutineScopeKt.MainScope().getCoroutineContext());
}
