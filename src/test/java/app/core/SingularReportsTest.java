/*
 * Checks the unique work that app start-up enqueues. The test swaps in a test WorkManager built
 * from the app's own configuration but running work synchronously, and waits for the first-session
 * report to appear. It then lets that report run by marking its constraints and initial delay as
 * met. The infos helper looks up unique work by name and blocks on the returned future.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import dralalio.launcher.ui.TestApps;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's start enqueues the Singular first-session report; when it runs it schedules the
 * daily session reports, and its report, which can't be sent here, fails.
 */
@RunWith(RobolectricTestRunner.class)
public class SingularReportsTest {
    @Test
    public void theFirstSessionReportSchedulesTheDailyReportsAndFailsToSend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application provides its own configuration through Configuration.Provider.
        Configuration app = ((Configuration.Provider) context).getWorkManagerConfiguration();
        // Copying the app's configuration keeps its other settings; only the executor is replaced,
        // and SynchronousExecutor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            new Configuration.Builder(app).setExecutor(new SynchronousExecutor()).build());
        WorkManager work = WorkManager.getInstance(context);
        // Start-up enqueues asynchronously, so the test idles until the work exists.
        TestApps.idleUntil(() -> !infos(work, "SNG_FIRST_SESSION_REPORT").isEmpty());
        UUID first = infos(work, "SNG_FIRST_SESSION_REPORT").get(0).getId();

        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
        // Under the test driver, work waits until its constraints and initial delay are marked
        // met; both are marked here for the first report only.
        driver.setAllConstraintsMet(first);
        driver.setInitialDelayMet(first);
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the wait ends whichever way
        // the report goes.
        TestApps.idleUntil(() -> infos(work, "SNG_FIRST_SESSION_REPORT").get(0).getState().isFinished());

        assertEquals(WorkInfo.State.FAILED, infos(work, "SNG_FIRST_SESSION_REPORT").get(0).getState());
        // The daily report is left ENQUEUED, because its constraints and delay were never marked
        // met.
        assertEquals(WorkInfo.State.ENQUEUED, infos(work, "SNG_DAILY_SESSION_REPORT").get(0).getState());
    }

    private static List<WorkInfo> infos(WorkManager work, String name) {
        try {
            // Blocks on the future, and any failure becomes an AssertionError, so the lambdas
            // given to idleUntil need no checked exceptions.
            return work.getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
