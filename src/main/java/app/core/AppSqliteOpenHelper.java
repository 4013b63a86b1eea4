/*
 * A SQLiteOpenHelper whose version and create, upgrade and open steps come from a
 * DatabaseCallback, and whose every hook first stores the database it receives in the shared
 * DatabaseRef. Opening for writing can recover: when it throws, allowDataLossOnRecovery is set and
 * the database has a name, the file is deleted and opening is tried once more.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database with its callback's version and steps, keeping the opened database in its
 * reference. With allowDataLossOnRecovery, a database that cannot be opened is deleted and made
 * anew.
 */
public final class AppSqliteOpenHelper extends SQLiteOpenHelper {
    public final Context context;
    public final String name;
    public final DatabaseRef ref;
    public final DatabaseCallback callback;
    public final boolean allowDataLossOnRecovery;

    public AppSqliteOpenHelper(Context context, String name, DatabaseRef ref, DatabaseCallback callback, boolean allowDataLossOnRecovery) {
        // A null cursor factory gives the default cursors; callback.version decides whether the
        // platform calls onCreate or onUpgrade.
        super(context, name, null, callback.version);
        this.context = context;
        this.name = name;
        this.ref = ref;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The ref is filled before the callback runs, so callback code that reads ref.database
        // already sees this database.
        ref.database = db;
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ref.database = db;
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ref.database = db;
        callback.onOpen(db);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (RuntimeException e) {
            // A null name means an in-memory database with no file to delete, so the error is
            // rethrown.
            if (!allowDataLossOnRecovery || name == null) {
                throw e;
            }
            context.deleteDatabase(name);
            // This second attempt has no catch, so a second failure reaches the caller.
            return super.getWritableDatabase();
        }
    }
}
