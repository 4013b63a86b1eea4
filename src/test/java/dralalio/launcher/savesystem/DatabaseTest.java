package dralalio.launcher.savesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.AppEntity;
import app.core.LabelType;
import app.core.RowDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The launcher database opens with its schema, and the App DAO stores a row that the first
 * commit's App queries (LauncherDbQuery) read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseTest {
    @Test
    public void storesAndReadsAnApp() throws Exception {
        Database database = Database_Impl.open(RuntimeEnvironment.getApplication());
        // Room refuses queries on the main thread, as the program makes them off it.
        Future<Object[]> result = Executors.newSingleThreadExecutor().submit(() -> {
            RowDao dao = database.rowDao();
            AppEntity app = new AppEntity(0, "com.example.mail", "com.example.mail.Main", 0L, 4, 12L, 1000L, 2000L, 3000L, 7, 2L, null, new byte[] {1, 2, 3});
            app.label = "Mail";
            app.normalizedLabel = new LabelType("mail");
            app.sectionLabel = "M";
            app.iconColor = 0xFF336699;
            long id = dao.insert(app);
            return new Object[] {id, dao.find("com.example.mail", "com.example.mail.Main", 0L), dao.findId("com.example.mail", "com.example.mail.Main", 0L), dao.find("com.example.mail", "com.example.mail.Main", 10L)};
        });
        Object[] read = result.get();
        AppEntity stored = (AppEntity) read[1];
        assertEquals(((Long) read[0]).intValue(), stored.id);
        assertEquals(Integer.valueOf(stored.id), read[2]);
        assertEquals("Mail", stored.label);
        assertEquals("mail", stored.normalizedLabel.text);
        assertEquals("M", stored.sectionLabel);
        assertEquals(0xFF336699, stored.iconColor);
        assertEquals(12L, stored.versionCode);
        assertNull(stored.customIconId);
        assertArrayEquals(new byte[] {1, 2, 3}, stored.icon);
        // Another user's copy of the app is not stored.
        assertNull(read[3]);
        database.close();
    }
}
