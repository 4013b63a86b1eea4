/*
 * Checks the worker execution exception handler of the app's WorkManager configuration. The test
 * hands it a WorkerExceptionInfo directly, with no worker run, then scans Robolectric's captured
 * log for the entry. The worker parameters are minimal: a random id, empty input data and no tags.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkerExceptionInfo;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkerErrorLoggerTest {

    /**
     * A worker that fails under the launcher's WorkManager configuration is logged, naming the
     * worker and carrying its failure, instead of thrown.
     */
    @Test
    public void logsFailedWorker() {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
            new WorkerParameters.RuntimeExtras(), 0, 0, null, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, null, null, null);
        IllegalStateException failure = new IllegalStateException("boom");
        // The application supplies its configuration itself through Configuration.Provider.
        Configuration configuration = ((Configuration.Provider) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration();
        // accept returning normally shows the failure is not rethrown.
        configuration.getWorkerExecutionExceptionHandler().accept(new WorkerExceptionInfo("app.core.SyncWorker", parameters, failure));

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches on the wrapping message, which names the worker class, and on the cause
            // being the very instance passed in.
            if (item.throwable != null && "Worker app.core.SyncWorker failed".equals(item.throwable.getMessage())
                && item.throwable.getCause() == failure) {
                logged = true;
            }
        }
        assertTrue(logged);
    }
}
