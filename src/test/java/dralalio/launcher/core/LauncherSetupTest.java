/*
 * Installs two apps through TestApps, takes the app's Database from the Koin global container, and
 * polls until the launcher's start-up work has written exactly two rows to the App table. Each
 * read runs on a single-thread executor while TestApps.idleUntil advances the main looper between
 * checks. The sorted package/class pairs are then compared with the expected two.
 */
package dralalio.launcher.core;

import android.content.Context;

import app.core.AppEntity;
import app.core.TypeKeys;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LauncherSetupTest {

    /** The launcher setup at START (RolloutManager's recipe) brings the App table in line with the installed apps. */
    @Test
    public void afterTheStartTheAppTableHoldsTheInstalledApps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.camera", "Camera");
        // This is the instance the app itself uses, so rows written by the launcher's setup are
        // visible here.
        Database database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);

        // The START phase runs from the main looper; the table is read off the main thread, as Room wants.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        List<String> rows = new ArrayList<>();
        TestApps.idleUntil(() -> {
            // Each poll starts from an empty list, so retries do not pile up duplicate rows.
            rows.clear();
            try {
                // The 5 second timeout bounds each read. A timeout or query failure becomes an
                // AssertionError, which fails the test instead of retrying.
                for (AppEntity row : reader.submit(() -> database.rowDao().getAll()).get(5, TimeUnit.SECONDS)) {
                    rows.add(row.packageName + "/" + row.className);
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The poll stops only at exactly two rows.
            return rows.size() == 2;
        });
        reader.shutdown();
        // Passing null sorts in natural String order, so the row order from getAll does not
        // matter; camera sorts before mail.
        rows.sort(null);
        assertEquals(List.of("com.example.camera/com.example.camera.Main", "com.example.mail/com.example.mail.Main"), rows);
    }
}
