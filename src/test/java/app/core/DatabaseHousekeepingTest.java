/*
 * Seeds the launcher's database with rows just inside and just outside each age limit, then starts
 * HomeActivity and checks which rows remain once cleanup has run. Notifications 366 days old go
 * and 364-day ones stay. Similar-app rows 91 days old go and 89-day ones stay. The session 458
 * days old goes with its app id, while the 456-day one keeps its id.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** When the launcher starts, the database's rows older than their limits go and newer ones stay. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHousekeepingTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    @Test
    public void startingTheLauncherDeletesTheRowsPastTheirLimits() {
        Database database = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        long now = System.currentTimeMillis();
        // Each key_hash is the row's age in days, so the final check can tell which row survived.
        for (long age : new long[] {366, 364}) {
            db.execSQL("INSERT INTO Notification (key_hash, channel_internal_id, post_time, reference_time, removed_time,"
                    + " time_zone_offset, importance, user_sentiment, removal_reason, category, flags)"
                    + " VALUES (?, 1, ?, 0, 0, 0, 0, 0, 0, 0, 0)", new Object[] {age, now - age * DAY});
        }
        for (long age : new long[] {91, 89}) {
            // Each package name is 'app' plus the row's age, giving app91 and app89.
            db.execSQL("INSERT INTO SimilarApp VALUES (?, 'com.example.mail', ?, 0, 0)", new Object[] {now - age * DAY, "app" + age});
        }
        // App id 1 is used only by the session 458 days old, and id 2 only by the one 456 days
        // old.
        db.execSQL("INSERT INTO AppUseId VALUES (1, 'com.example.old'), (2, 'com.example.new')");
        db.execSQL("INSERT INTO AppUseSession VALUES (1, ?, 1000, 0, 0), (2, ?, 1000, 0, 0)",
                new Object[] {now - 458 * DAY, now - 456 * DAY});

        // setup takes the activity through create, start and resume, and that launch triggers the
        // cleanup.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The app ids no session refers to go last.
        TestApps.idleUntil(() -> read(db, "SELECT package_name FROM AppUseId").size() == 1);

        // Of the two notifications, only the 364-day-old one remains.
        assertEquals(List.of("364"), read(db, "SELECT key_hash FROM Notification"));
        assertEquals(List.of("app89"), read(db, "SELECT similar_app_package_name FROM SimilarApp"));
        assertEquals(List.of("com.example.new"), read(db, "SELECT package_name FROM AppUseId"));
    }

    /**
     * Returns column 0 of every row as a string, and try-with-resources closes the cursor even if
     * reading fails.
     */
    private static List<String> read(SupportSQLiteDatabase db, String query) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.query(query)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
