package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A Room database's open helper, for where the database lives on disk. */
public final class DatabaseFiles {
    private final SupportSQLiteOpenHelper helper;

    public DatabaseFiles(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public OpenDatabase getWritableDatabase() {
        return new OpenDatabase(helper.getWritableDatabase());
    }

    /** The open database. */
    public static final class OpenDatabase {
        private final SupportSQLiteDatabase database;

        OpenDatabase(SupportSQLiteDatabase database) {
            this.database = database;
        }

        /** The database file's path; null for an in-memory database. */
        public String path() {
            return database.getPath();
        }
    }
}
