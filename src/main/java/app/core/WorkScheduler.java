package app.core;

import android.content.Context;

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
     * Enqueues request as the unique periodic work name; scheduling it again replaces the
     * schedule (WorkManager's UPDATE policy). Added by helper onboarding.
     */
    /** Enqueues the one-time work of type under its name with constraints. Added by helper onboarding. */
    public void enqueue(WorkType type, androidx.work.Constraints constraints) {
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(type.getWorker())
                .setConstraints(constraints)
                .build();
        androidx.work.WorkManager.getInstance(context)
                .enqueueUniqueWork(type.name(), androidx.work.ExistingWorkPolicy.REPLACE, request);
    }

    public void enqueue(WorkName name, androidx.work.PeriodicWorkRequest request) {
        androidx.work.WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(name.getTag(), androidx.work.ExistingPeriodicWorkPolicy.UPDATE, request);
    }
}
