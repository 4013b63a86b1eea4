package app.core;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.guava.ListenableFutureKt;

/**
 * The launcher's work scheduler, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class WorkScheduler {
    public final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    /**
     * Suspend function ({@link SyncCoroutine} 0): drops the records of finished work from
     * WorkManager's database and returns once that is done (WorkManager's SUCCESS state), or
     * COROUTINE_SUSPENDED and resumes the continuation then.
     */
    public static Object flush(WorkScheduler scheduler, Continuation continuation) {
        return ListenableFutureKt.await(WorkManager.getInstance(scheduler.context).pruneWork().getResult(), continuation);
    }

    /**
     * Suspend function ({@link SyncCoroutine} 1): reads from WorkManager the current state of the
     * app's named jobs ({@link WorkName}) and returns their WorkInfos, or COROUTINE_SUSPENDED and
     * resumes the continuation with them.
     */
    public static Object sync(WorkScheduler scheduler, Continuation continuation) {
        List<String> names = new ArrayList<>();
        for (WorkName name : WorkName.values()) {
            names.add(name.getTag());
        }
        return ListenableFutureKt.await(WorkManager.getInstance(scheduler.context)
                .getWorkInfos(WorkQuery.fromUniqueWorkNames(names)), continuation);
    }

    /** Enqueues the one-time work of type under its name with constraints. */
    public void enqueue(WorkType type, androidx.work.Constraints constraints) {
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(type.getWorker())
                .setConstraints(constraints)
                .build();
        androidx.work.WorkManager.getInstance(context)
                .enqueueUniqueWork(type.name(), androidx.work.ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Enqueues request as the unique periodic work name; scheduling it again replaces the
     * schedule (WorkManager's UPDATE policy).
     */
    public void enqueue(WorkName name, androidx.work.PeriodicWorkRequest request) {
        androidx.work.WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(name.getTag(), androidx.work.ExistingPeriodicWorkPolicy.UPDATE, request);
    }
}
