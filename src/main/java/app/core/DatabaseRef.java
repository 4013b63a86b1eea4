package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Holds the database a helper opened, once it is open (null until then). */
public final class DatabaseRef {
    public SQLiteDatabase database;

    /** An empty reference; {@code defaults} is the default-argument mask of the call and is not read. */
    public DatabaseRef(int defaults) {
    }
}
