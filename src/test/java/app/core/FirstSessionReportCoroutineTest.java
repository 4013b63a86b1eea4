/*
 * Drives the coroutine bodies of FirstSessionReportCoroutine directly. A fake WorkEnqueuer records
 * the name, request and policy it is given, and a WorkScheduler2 fake answers TRUE. The body
 * chosen by 0 must return Unit after enqueuing the named work with KEEP, a 15-minute initial delay
 * and a connected-network constraint. The body chosen by 1 must return the scheduler's answer.
 * Neither fake suspends, so each invoke hands back its value directly and the asserts read that
 * return value.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At start the Singular first-session report is enqueued once, 15 minutes later, online only. */
@RunWith(RobolectricTestRunner.class)
public class FirstSessionReportCoroutineTest {
    /**
     * On the unconfined dispatcher, resumed work runs on the calling thread, so the test needs no
     * scheduler of its own to drive.
     */
    private static final CoroutineScope SCOPE = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * The continuation does nothing with its result: the fakes return at once, so the value under
     * test comes from invoke itself.
     */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void enqueuesFirstSessionReportOnce() {
        // One-element arrays let the lambda, which may capture only effectively final locals,
        // write back the arguments it was called with.
        WorkName[] name = new WorkName[1];
        OneTimeWorkRequest[] request = new OneTimeWorkRequest[1];
        ExistingWorkPolicy[] policy = new ExistingWorkPolicy[1];
        WorkEnqueuer queue = (workName, workRequest, workPolicy, continuation) -> {
            name[0] = workName;
            request[0] = workRequest;
            policy[0] = workPolicy;
            return Unit.INSTANCE;
        };
        WorkScheduler2 due = continuation -> Boolean.TRUE;

        // The third argument picks the body; 0 is the enqueuing one the asserts below trace.
        Object result = new FirstSessionReportCoroutine(new StartupTasks(queue, due), null, 0).invoke(SCOPE, DONE);

        assertEquals(Unit.INSTANCE, result);
        assertEquals(WorkName.SNG_FIRST_SESSION_REPORT, name[0]);
        assertEquals("SNG_FIRST_SESSION_REPORT", name[0].getTag());
        assertEquals(ExistingWorkPolicy.KEEP, policy[0]);
        // Fifteen minutes is 900000 ms in the request's WorkSpec.
        assertEquals(TimeUnit.MINUTES.toMillis(15), request[0].getWorkSpec().initialDelay);
        assertEquals(NetworkType.CONNECTED, request[0].getWorkSpec().constraints.getRequiredNetworkType());

        // The other body only asks whether a report is due.
        assertEquals(Boolean.TRUE, new FirstSessionReportCoroutine(new StartupTasks(queue, due), null, 1).invoke(SCOPE, DONE));
    }
}
