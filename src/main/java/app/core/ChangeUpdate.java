package app.core;

import android.content.Context;

import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * An update of the App rows of some packages, started when made: on the executor, off the main
 * thread, the dispatcher brings each package's rows in line with its launcher activities. Mode 0
 * follows packages added or changed, mode 1 packages removed (their rows go with their
 * activities).
 */
public final class ChangeUpdate {
    public final Set<PackageKey> keys;
    public final int mode;
    public final Job job;

    public ChangeUpdate(Set keys, Context context, TaskScope executor, ProfileSource profileSource,
            ActionDispatcher dispatcher, int mode) {
        this.keys = keys;
        this.mode = mode;
        ShortcutLogHolder.logger.log("ChangeUpdate mode %d: %s", mode, keys);
        this.job = BuildersKt.launch(executor, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            dispatcher.updatePackages(this.keys);
            return Unit.INSTANCE;
        });
    }
}
