/*
 * Checks that home follows package changes in both the drawer and the App table rows read by
 * AppListTests.appRows(). The first test announces an install through the LauncherApps shadow's
 * callback and then removes the app. The second changes packages without any callback and relies
 * on the "/syncapps" command, confirmed in its dialog, to bring the rows up to date.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEnv;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageChangesTest {

    @Test
    public void anAppInstalledOrRemovedChangesItsAppRowAndTheDrawer() {
        Context context = RuntimeEnvironment.getApplication();
        AppListTests.acceptTerms(context);
        TestApps.install(context, "com.example.mail", "Mail");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // The drawer is opened and filled first, so the later waits see its list change rather
        // than its first fill.
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 1);

        TestApps.install(context, "com.example.notes", "Notes");
        // Installing alone announces nothing; this callback is what tells home that Notes was
        // added.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded("com.example.notes");
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 2);
        // Both apps are listed, Mail before Notes, and Notes also gets a row in the App table.
        assertEquals(List.of("com.example.mail", "com.example.notes"), AppListTests.labels(list));
        assertTrue(AppListTests.appRows().contains("com.example.notes"));

        AppListTests.uninstall(context, "com.example.notes");
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 1);
        assertEquals(List.of("com.example.mail"), AppListTests.labels(list));
        assertFalse(AppListTests.appRows().contains("com.example.notes"));
    }

    /** "/syncapps" brings the App table in line with what LauncherApps lists now, changes no callback told of included. */
    @Test
    public void theAppSyncDisablesTheRowOfAnActivityGoneUnheardAndWritesOneForANewActivity() {
        Context context = RuntimeEnvironment.getApplication();
        AppListTests.acceptTerms(context);
        TestApps.install(context, "com.example.mail", "Mail");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApps.idleUntil(() -> AppListTests.appRows().contains("com.example.mail"));

        // Mail's activities go away and Notes arrives with no callback, so only the sync below can
        // notice either change.
        AppListTests.removeActivities("com.example.mail");
        TestApps.install(context, "com.example.notes", "Notes");
        EditText input = activity.findViewById(R.id.search_input);
        input.setText("/syncapps");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestApps.idleUntil(() -> AppListTests.appRows().contains("com.example.notes"));
        // Sorted so the check doesn't depend on the order the rows are read in; Mail's row is
        // kept, not deleted.
        assertEquals(List.of("com.example.mail", "com.example.notes"), AppListTests.appRows().stream().sorted().toList());
        // Masking with FLAG_DISABLED tests only that bit, whatever other flags the row carries.
        assertEquals(AppEnv.FLAG_DISABLED, AppListTests.appRow("com.example.mail").flags & AppEnv.FLAG_DISABLED);
        assertEquals(0, AppListTests.appRow("com.example.notes").flags & AppEnv.FLAG_DISABLED);
    }
}
