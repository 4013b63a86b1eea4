package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the CustomIcon table.
 */
public final class IndexDao extends CustomIconDaoImpl {
    /**
     * Writes a CustomIcon row; an id of 0 lets SQLite pick the next id, and a mapping for the same
     * item under the same launcher icon pack replaces the old one.
     */
    public final EntityInsertAdapter<IconMapping> insertAdapter = new EntityInsertAdapter<IconMapping>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `CustomIcon` (`id`,`item_id`,`item_type`,`flags`,`source_ippn`,`icon_package_name`,`icon_resource_name`,`launcher_ippn`,`timestamp`,`icon_class_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, IconMapping entity) {
            statement.bindLong(1, entity.iconId);
            statement.bindLong(2, entity.itemKey.itemId);
            statement.bindLong(3, entity.itemKey.itemType);
            statement.bindLong(4, entity.flags);
            statement.bindText(5, entity.sourceIppn);
            bindNullable(statement, 6, entity.iconPackageName);
            bindNullable(statement, 7, entity.iconResourceName);
            statement.bindText(8, entity.launcherIppn);
            statement.bindLong(9, entity.timestamp);
            bindNullable(statement, 10, entity.iconClassName);
        }
    };

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    public IndexDao(RoomDatabase db) {
        super(db);
    }
}
