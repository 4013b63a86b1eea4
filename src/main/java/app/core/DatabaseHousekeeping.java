package app.core;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The launcher database's housekeeping: each time the launcher starts (its START phase task), the
 * rows older than their limits are deleted off the main thread ({@link CacheCleanupCoroutine}
 * label 0: notifications after 365 days, similar apps after 90, launches, activities and app-use
 * sessions after 457, then the app ids no session refers to).
 */
public final class DatabaseHousekeeping {
    public final Database database;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public DatabaseHousekeeping(RegistryHost registry, Database database) {
        this.database = database;
        Function2<Object, Object, Object> task = (listener, continuation) -> {
            cleanUp().invokeOnCompletion(failure -> {
                ((Listener) listener).dismiss();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        OnboardingScreens.registerAtStart(registry, task, null);
    }

    /** Deletes the old rows, with the current time as now. */
    public Job cleanUp() {
        return BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new CacheCleanupCoroutine(0, System.currentTimeMillis(), null, new DatabaseHolder(database)));
    }
}
