package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Reads the stored icons from the App and Shortcut tables. */
public final class IconHolderDaoImpl extends IconHolderDao {
    public IconHolderDaoImpl(RoomDatabase db) {
        super(db);
    }

    /** The stored icon (PNG bytes) of holder's item, or null when none is stored. */
    public byte[] load(AbstractIconHolder holder) {
        ItemKey key = holder.getKey();
        return (byte[]) DatabaseRunner.perform(db, true, false, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection)
                    .prepare("SELECT `icon` FROM `" + tableOf(key) + "` WHERE `id` = ?");
            try {
                statement.bindLong(1, key.itemId);
                return statement.step() && !statement.isNull(0) ? statement.getBlob(0) : null;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public boolean containsIcon(AbstractIconHolder holder) {
        return load(holder) != null;
    }
}
