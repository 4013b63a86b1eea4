package app.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * The base of the launcher's WorkManager workers (WorkManager's ListenableWorker), built by the
 * worker factory from a context and the worker's parameters; {@link #getUsed} tells whether the
 * instance was started already.
 */
public abstract class WorkerTask extends ListenableWorker {
    public WorkerTask(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public final boolean getUsed() {
        return isUsed();
    }
}
