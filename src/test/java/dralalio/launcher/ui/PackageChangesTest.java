package dralalio.launcher.ui;

import android.content.Context;
import android.content.pm.LauncherApps;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 1);

        TestApps.install(context, "com.example.notes", "Notes");
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded("com.example.notes");
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 2);
        assertEquals(List.of("com.example.mail", "com.example.notes"), AppListTests.labels(list));
        assertTrue(AppListTests.appRows().contains("com.example.notes"));

        AppListTests.uninstall(context, "com.example.notes");
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 1);
        assertEquals(List.of("com.example.mail"), AppListTests.labels(list));
        assertFalse(AppListTests.appRows().contains("com.example.notes"));
    }
}
