package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The custom icon upload runs under WorkManager's test driver with the app's own configuration. */
@RunWith(RobolectricTestRunner.class)
public class CustomIconUploadWorkerTest {

    /** With the icon assistant off the upload asks for a retry: the work stays scheduled. */
    @Test
    public void retriesWhileIconAssistantIsOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Configuration app = ((Configuration.Provider) context).getWorkManagerConfiguration();
        assertSame(DefaultWorkerFactory.getInstance(), app.getWorkerFactory());
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            new Configuration.Builder(app).setExecutor(new SynchronousExecutor()).build());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CustomIconUploadWorker.class).build();
        WorkManager.getInstance(context).enqueue(request).getResult().get();
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(request.getId());
        // The worker runs on the coroutines' default threads, after setting the launcher up on the main
        // thread: wait (at most 10 s) for its attempt to end.
        long end = System.currentTimeMillis() + 10000;
        WorkInfo info;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get();
        } while ((info.getRunAttemptCount() == 0 || info.getState() == WorkInfo.State.RUNNING) && System.currentTimeMillis() < end);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertEquals(1, info.getRunAttemptCount());
    }
}
