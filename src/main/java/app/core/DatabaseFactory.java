package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Opens SQLite databases by path; ":memory:" opens one held only in memory. */
public class DatabaseFactory {
    public SQLiteDatabase openDatabase(String path) {
        return SQLiteDatabase.openOrCreateDatabase(path, null);
    }
}
