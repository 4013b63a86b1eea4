/*
 * Checks that switching the functional analytics toggle in the privacy settings dialog and
 * confirming it enqueues unique work named GdprConsentSync. Before that, the consent update mode
 * in the Koin-held UpdateModeRepository is set to V2. WorkManager is replaced by a test instance
 * built from the application's own configuration but running work synchronously. Rows are found
 * with SettingsScreensTest.row, and infos reads the unique work's state.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.UpdateMode;
import app.core.UpdateModeRepository;

import dralalio.launcher.R;
import dralalio.launcher.ui.TestApps;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * A consent change from the privacy settings is synced with the consent server (GdprConsentSync
 * work) where remote config sets the consent update mode to V2; that server can't be reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentSyncTest {
    @Test
    public void turningAnalyticsOnEnqueuesTheConsentSync() {
        Context context = RuntimeEnvironment.getApplication();
        // The ready state is set in the default preferences before the activity is built.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // The activities earlier tests left open are not the user's screens.
        ActivityTracker.activities.clear();
        // The application is cast to Configuration.Provider, so the test keeps its WorkManager
        // settings and only swaps the executor.
        Configuration app = ((Configuration.Provider) context).getWorkManagerConfiguration();
        // Must run before any WorkManager.getInstance, so the code under test gets this test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder(app).setExecutor(new SynchronousExecutor()).build());
        // Remote config's consent update mode 2 (RouterCallbacks 24).
        ((UpdateModeRepository) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(UpdateModeRepository.class), null, null))
                .updateMode = UpdateMode.V2;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_advanced)).performClick();
        SettingsScreensTest.row(settings, context.getString(R.string.pref_privacy_settings)).performClick();
        // Privacy settings open as a dialog whose view is a ScrollView holding a column of rows.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup column = (ViewGroup) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            // Only the Switch row whose text starts with the analytics title is clicked; other
            // rows are left as they are.
            if (row instanceof Switch && ((Switch) row).getText().toString().startsWith(context.getString(R.string.privacy_functional_analytics_title))) {
                row.performClick();
            }
        }
        // Confirming the dialog applies the change that leads to the sync being queued.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Enqueuing may happen after the click returns, so the test waits until the unique work
        // has at least one entry.
        TestApps.idleUntil(() -> !infos(context).isEmpty());
        List<WorkInfo> sync = infos(context);
        // Unique work is expected once, and still ENQUEUED rather than run or finished.
        assertEquals(1, sync.size());
        assertEquals(WorkInfo.State.ENQUEUED, sync.get(0).getState());
    }

    /**
     * Blocks on the future; checked exceptions are rethrown as AssertionError, so the lambda in
     * idleUntil can call this.
     */
    private static List<WorkInfo> infos(Context context) {
        try {
            return WorkManager.getInstance(context).getWorkInfosForUniqueWork("GdprConsentSync").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
