package app.core;

import java.util.Set;

import dralalio.launcher.savesystem.Database;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * A refresh of the App rows of some packages, started when made: on the scope, the repository
 * brings the App table in line with the launcher activities (mode 1 also reads the labels again),
 * then the notifier is told.
 */
public final class PackageTask {
    public final Set<PackageKey> keys;
    public final Job job;

    public PackageTask(Set keys, TaskScope scope, AppRepository repository, Database database, Runnable notifier, int mode) {
        this.keys = keys;
        this.job = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshBody(repository, notifier, mode == 1));
    }

    /** Refreshes the repository, then tells the notifier on the main thread. */
    private static final class RefreshBody extends SuspendLambdaBase implements CoroutineFunction {
        private final AppRepository repository;
        private final Runnable notifier;
        private final boolean force;
        private int step;

        RefreshBody(AppRepository repository, Runnable notifier, boolean force) {
            super(2);
            this.repository = repository;
            this.notifier = notifier;
            this.force = force;
        }

        RefreshBody(AppRepository repository, Runnable notifier, boolean force, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.repository = repository;
            this.notifier = notifier;
            this.force = force;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((RefreshBody) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
            return new RefreshBody(repository, notifier, force, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultUtils.throwOnFailure(result);
            if (step == 0) {
                step = 1;
                Object refreshed = repository.refresh(force, this);
                if (refreshed == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return refreshed;
                }
            }
            notifier.run();
            return Unit.INSTANCE;
        }
    }
}
