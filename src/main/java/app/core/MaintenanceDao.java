package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Upkeep of the launcher database file. */
public final class MaintenanceDao extends DaoBase {
    public MaintenanceDao(RoomDatabase db) {
        super(db);
    }

    /** Writes the write-ahead log back into the database file (so a copy of the file is complete). */
    public void checkpoint() {
        DatabaseRunner.perform(db, false, false, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("PRAGMA wal_checkpoint(FULL)");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return UnitValue.INSTANCE;
        });
    }
}
