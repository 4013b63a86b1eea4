package app.core;

import android.database.SQLException;

import androidx.room.RoomDatabase;

/**
 * The stored icons of the launcher's items: an app's icon in its App row, a shortcut's in its
 * Shortcut row (items by {@link ItemKey}: type 0 an app, 2 a shortcut).
 */
public abstract class IconHolderDao extends DaoBase {
    protected IconHolderDao(RoomDatabase db) {
        super(db);
    }

    /** Whether an icon is stored for holder's item. */
    public abstract boolean containsIcon(AbstractIconHolder holder);

    /** Whether an icon is stored for holder's item; throws SQLException when it can't be read. */
    public static Boolean contains(IconHolderDao dao, AbstractIconHolder holder) throws SQLException {
        return dao.containsIcon(holder);
    }

    /** The table an item type's rows are in. */
    static String tableOf(ItemKey key) {
        return key.itemType == 2 ? "Shortcut" : "App";
    }
}
