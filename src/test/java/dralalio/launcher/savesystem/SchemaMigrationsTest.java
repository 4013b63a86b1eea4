package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A launcher.db left at schema version 16 (before SchemaMigration's migration8) is upgraded by the
 * program's database builder through migration8 to migration11 and the later font, wallpaper and
 * theme steps: notifications move to the channel table with their category text turned into its
 * number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SchemaMigrationsTest {
    @Test
    public void upgradesVersion8Notifications() {
        Context context = RuntimeEnvironment.getApplication();
        // The version 16 tables the migrations read: Notification as migration1 made it, and Activity.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(Database_Impl.NAME), null);
        old.execSQL("CREATE TABLE Notification ('key' TEXT NOT NULL, 'package' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL, 'removed_time' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'channel_id' TEXT, 'parent_channel_id' TEXT, 'channel_name' TEXT, 'importance' INTEGER NOT NULL, 'sentiment' INTEGER, 'removed_reason' INTEGER NOT NULL, 'category' TEXT, 'shortcut_id' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY ('key', 'post_time'))");
        old.execSQL("CREATE TABLE Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('start_time', 'type'))");
        String insert = "INSERT INTO Notification VALUES (?, 'com.example.chat', 0, ?, 0, 0, 0, 'messages', NULL, ?, 3, ?, 0, ?, NULL, 0)";
        old.execSQL(insert, new Object[] {"a", 100, "Old name", 1, "msg"});
        old.execSQL(insert, new Object[] {"b", 200, "Messages", null, "unknown"});
        // Type 1 lasting 4 hours is over migration8's 3 hour limit; 1 hour is kept.
        old.execSQL("INSERT INTO Activity VALUES (1, 1000, ?, 0, 0), (1, 2000, ?, 0, 0)", new Object[] {4 * 3600000L, 3600000L});
        old.setVersion(16);
        old.close();

        Database database = Database_Impl.open(context);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(Database_Impl.VERSION, db.getVersion());
        // One channel for both notifications, named as in the newest one.
        assertEquals("1|messages|Messages", row(db, "SELECT count(*), channel_id, channel_name FROM NotificationChannel"));
        assertEquals("100|3|1\n200|0|-2", rows(db, "SELECT post_time, category, user_sentiment FROM Notification ORDER BY post_time"));
        assertEquals("2000", rows(db, "SELECT start_time FROM Activity"));
        assertEquals("0", row(db, "SELECT count(*) FROM RemoteFontMetadata"));
        database.close();
    }

    private static String row(SupportSQLiteDatabase db, String sql) {
        return rows(db, sql);
    }

    private static String rows(SupportSQLiteDatabase db, String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                if (out.length() > 0) {
                    out.append('\n');
                }
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i > 0 ? "|" : "").append(cursor.getString(i));
                }
            }
        }
        return out.toString();
    }
}
