package dralalio.launcher.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEntry;
import app.core.ItemSlot;
import app.core.PageType;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeButtonOpensTheDrawerListingInstalledAppsAndBackReturnsHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's LauncherActivityInfo.getLabel() falls back to the package name.
        String mail = TestApps.install(context, "com.example.mail", "Mail").getLabel().toString();
        String camera = TestApps.install(context, "com.example.camera", "Camera").getLabel().toString();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        TestApps.idleUntil(() -> labels(list).size() >= 2);

        assertEquals(PageType.ALL, activity.pages.currentPage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawer_page).getVisibility());
        // Sorted by label.
        assertEquals(List.of(camera, mail), labels(list));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(PageType.HOME, activity.pages.currentPage());
        assertTrue(activity.findViewById(R.id.home_page).getVisibility() == View.VISIBLE);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        app.core.DrawerAdapter adapter = (app.core.DrawerAdapter) list.getAdapter();
        for (Object item : adapter.getItems()) {
            if (item instanceof ItemSlot && ((ItemSlot) item).getId() instanceof AppEntry) {
                labels.add(String.valueOf(((AppEntry) ((ItemSlot) item).getId()).label));
            }
        }
        return labels;
    }
}
