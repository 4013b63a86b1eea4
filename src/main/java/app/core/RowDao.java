package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

/**
 * DAO of the launcher database for the App table. The lookups run the App queries of
 * {@link LauncherDbQuery}.
 */
public final class RowDao extends DaoBase {
    /** Writes a whole App row; an id of 0 lets SQLite pick the next id. */
    public final EntityInsertAdapter<AppEntity> insertAdapter = new EntityInsertAdapter<AppEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `App` (`id`,`package_name`,`class_name`,`user`,`flags`,`icon`,`icon_color`,`version_code`,`install_date`,`added_to_db_date`,`last_updated_date`,`label`,`normalized_label`,`categories`,`store_cat`,`usage`,`rank`,`custom_icon_id`,`section_label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, AppEntity entity) {
            statement.bindLong(1, entity.id);
            statement.bindText(2, entity.packageName);
            statement.bindText(3, entity.className);
            statement.bindLong(4, entity.user);
            statement.bindLong(5, entity.flags);
            statement.bindBlob(6, entity.icon);
            statement.bindLong(7, entity.iconColor);
            statement.bindLong(8, entity.versionCode);
            statement.bindLong(9, entity.installDate);
            statement.bindLong(10, entity.addedToDbDate);
            statement.bindLong(11, entity.lastUpdatedDate);
            statement.bindText(12, entity.label);
            statement.bindText(13, entity.normalizedLabel.text);
            statement.bindLong(14, entity.categories);
            statement.bindLong(15, entity.storeCat);
            statement.bindLong(16, entity.usage);
            statement.bindLong(17, entity.rank);
            if (entity.customIconId == null) {
                statement.bindNull(18);
            } else {
                statement.bindLong(18, entity.customIconId);
            }
            statement.bindText(19, entity.sectionLabel);
        }
    };

    public RowDao(RoomDatabase db) {
        super(db);
    }

    /** Stores the app and returns its row id. */
    public long insert(AppEntity app) {
        return (Long) FlowDispatch.execute(db, false, true, connection -> insertAdapter.insertAndReturnId((DbConnection) connection, app));
    }

    /** The stored icon of the activity, or null. */
    public byte[] getIcon(String packageName, String className, long user) {
        return (byte[]) FlowDispatch.execute(db, true, false, new LauncherDbQuery(0, user, packageName, className));
    }

    /** The App row of the activity, or null. */
    public AppEntity find(String packageName, String className, long user) {
        return (AppEntity) FlowDispatch.execute(db, true, false, new LauncherDbQuery(1, user, packageName, className));
    }

    /** The id of the App row of the activity, or null. */
    public Integer findId(String packageName, String className, long user) {
        return (Integer) FlowDispatch.execute(db, true, false, new LauncherDbQuery(2, user, packageName, className));
    }
}
