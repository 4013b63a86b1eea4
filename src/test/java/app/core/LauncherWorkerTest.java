package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import dralalio.launcher.analytics.consent.GdprConsentSyncWorker;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's workers are LauncherWorkers: run where the launcher has not been set up, a worker
 * sets it up first (the dependency graph started for the application), then does its work.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherWorkerTest {
    @Test
    public void aWorkerSetsTheLauncherUpBeforeItsWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Configuration app = ((Configuration.Provider) context).getWorkManagerConfiguration();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder(app).setExecutor(new SynchronousExecutor()).build());
        // No graph, as in a process the system starts for work.
        GlobalContext.INSTANCE.stopKoin();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GdprConsentSyncWorker.class).build();
        WorkManager.getInstance(context).enqueue(request);
        TestApps.idleUntil(() -> state(context, request).isFinished());

        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        // The consent sync itself can't reach its server.
        assertEquals(WorkInfo.State.FAILED, state(context, request));
    }

    private static WorkInfo.State state(Context context, OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
