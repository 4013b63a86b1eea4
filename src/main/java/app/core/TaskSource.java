package app.core;

import com.google.android.gms.tasks.Task;

/** Gives a task for its current content (a config cache: the cached config). */
public interface TaskSource {
    Task getTask();
}
