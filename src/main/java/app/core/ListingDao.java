/*
 * Stores and reads rows of the Shortcut table through the Room database that DaoBase holds. The
 * three write adapters share bindRow, which fills the 26 columns in the same order as the INSERT
 * column lists, so every statement's placeholders line up; the UPDATE adds the id once more as
 * placeholder 27 for its WHERE. The insert and every lookup run through FlowDispatch.execute. Each
 * lookup hands it a LauncherDbQuery whose first argument picks the query, followed by the user and
 * the two string keys.
 */
package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * DAO of the launcher database for the Shortcut table. The lookups run the Shortcut queries of
 * {@link LauncherDbQuery}.
 */
public final class ListingDao extends DaoBase {
    /** Writes a whole Shortcut row; an id of 0 lets SQLite pick the next id. */
    public final InsertAdapter<ShortcutEntity> insertAdapter = new InsertAdapter<ShortcutEntity>() {
        @Override
        protected String createQuery() {
            // With OR REPLACE, a row whose id already exists is deleted and written again instead
            // of failing, so calling insert with a known id overwrites that shortcut whole.
            return "INSERT OR REPLACE INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`section_label`,`flags`,`icon`,`icon_color`,`original_icon`,`original_icon_color`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`icon_not_badged`,`custom_icon_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, ShortcutEntity entity) {
            bindRow(statement, entity);
        }
    };

    public ListingDao(RoomDatabase db) {
        super(db);
    }

    /**
     * Columns that may hold null go through this helper, which binds SQL NULL for a null value and
     * text otherwise.
     */
    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * The byte-array form binds a blob, or NULL when the array is null.
     */
    private static void bindNullable(SQLiteStatement statement, int index, byte[] value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }

    /** Stores the shortcut and returns its row id. */
    public long insert(ShortcutEntity shortcut) {
        // The insert passes the flag pair (false, true), while the lookups pass (true, false). The
        // connection is cast to DbConnection for the adapter, which gives the new row id; for a
        // replaced row this is the same id.
        return (Long) FlowDispatch.execute(db, false, true, connection -> insertAdapter.insertAndReturnId((DbConnection) connection, shortcut));
    }

    /** Shortcuts of the activity with flag 4 or 16, flag 4 first, then by rank. */
    public List<ShortcutEntity> getFlagged(String packageName, String className, long user) {
        // Query 4 takes the user, package and class; the result list is cast without a check.
        return (List<ShortcutEntity>) FlowDispatch.execute(db, true, false, new LauncherDbQuery(4, user, packageName, className));
    }

    /** The id of the app shortcut (type 0) with this shortcut id, or null. */
    public Integer findId(String packageName, String shortcutId, long user) {
        // Query 5 gives a boxed Integer, so a missing row comes back as null rather than 0.
        return (Integer) FlowDispatch.execute(db, true, false, new LauncherDbQuery(5, user, packageName, shortcutId));
    }

    /** The app shortcut (type 0) with this shortcut id, or null. */
    public ShortcutEntity find(String packageName, String shortcutId, long user) {
        // Query 6 uses the same keys as query 5 but returns the whole row.
        return (ShortcutEntity) FlowDispatch.execute(db, true, false, new LauncherDbQuery(6, user, packageName, shortcutId));
    }

    /** The type 1 shortcuts of the activity, by id. */
    public List<ShortcutEntity> getTypeOne(String packageName, String className, long user) {
        // Query 7 takes the package and class, as getFlagged does.
        return (List<ShortcutEntity>) FlowDispatch.execute(db, true, false, new LauncherDbQuery(7, user, packageName, className));
    }

    /** Writes a Shortcut row, or updates the row with its id when there is one (SwitchLambda 11). */
    public final UpsertAdapter<ShortcutEntity> listener = new UpsertAdapter<>(
            new EntityInsertAdapter<ShortcutEntity>() {
                @Override
                protected String createQuery() {
                    // Unlike insertAdapter, this is a plain INSERT. UpsertAdapter, as Room's
                    // upsert does, tries it first and runs the UPDATE below when the insert
                    // conflicts, so an existing row is updated in place rather than deleted and
                    // rewritten.
                    return "INSERT INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`section_label`,`flags`,`icon`,`icon_color`,`original_icon`,`original_icon_color`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`icon_not_badged`,`custom_icon_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                protected void bind(SQLiteStatement statement, ShortcutEntity entity) {
                    bindRow(statement, entity);
                }
            },
            new androidx.room.EntityDeleteOrUpdateAdapter<ShortcutEntity>() {
                @Override
                protected String createQuery() {
                    // SET also rewrites id, with the same value the WHERE matches, so the row
                    // keeps its id.
                    return "UPDATE `Shortcut` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`shortcut_id` = ?,`launch_intents` = ?,`categories` = ?,`label` = ?,`original_label` = ?,`normalized_label` = ?,`section_label` = ?,`flags` = ?,`icon` = ?,`icon_color` = ?,`original_icon` = ?,`original_icon_color` = ?,`time_stamp` = ?,`type` = ?,`fallback_app_id` = ?,`app_id` = ?,`usage` = ?,`icon_res` = ?,`long_label` = ?,`rank` = ?,`icon_not_badged` = ?,`custom_icon_id` = ? WHERE `id` = ?";
                }

                @Override
                protected void bind(SQLiteStatement statement, ShortcutEntity entity) {
                    bindRow(statement, entity);
                    // Placeholder 27 comes after bindRow's 26 columns; without it the WHERE would
                    // have no value.
                    statement.bindLong(27, entity.id);
                }
            });

    /** Writes the flags of a Shortcut row (SwitchLambda 12). */
    public final RecordWriter<EntityRecord> dao = new RecordWriter<EntityRecord>() {
        @Override
        protected String createQuery() {
            // Only flags change here; every other column of the row is left as it is.
            return "UPDATE `Shortcut` SET `flags` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, EntityRecord entity) {
            // Placeholder 1 is the new flags and placeholder 2 the id of the row to change.
            statement.bindLong(1, entity.flags);
            statement.bindLong(2, entity.id);
        }
    };

    /** Writes whole Shortcut rows (SwitchLambda 13): {@link #insertAdapter} itself. */
    public final InsertAdapter<ShortcutEntity> store = insertAdapter;

    /** Binds every column of a Shortcut row, in the order of the INSERTs above. */
    private static void bindRow(SQLiteStatement statement, ShortcutEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindText(2, entity.packageName);
        bindNullable(statement, 3, entity.className);
        statement.bindLong(4, entity.user);
        statement.bindText(5, entity.shortcutId);
        statement.bindText(6, entity.launchIntents);
        statement.bindText(7, entity.categories);
        statement.bindText(8, entity.label);
        bindNullable(statement, 9, entity.originalLabel);
        // The normalized label is stored as its text field rather than as the object.
        statement.bindText(10, entity.normalizedLabel.text);
        statement.bindText(11, entity.sectionLabel);
        statement.bindLong(12, entity.flags);
        bindNullable(statement, 13, entity.icon);
        statement.bindLong(14, entity.iconColor);
        bindNullable(statement, 15, entity.originalIcon);
        statement.bindLong(16, entity.originalIconColor);
        statement.bindLong(17, entity.timeStamp);
        statement.bindLong(18, entity.type);
        statement.bindLong(19, entity.fallbackAppId);
        statement.bindLong(20, entity.appId);
        statement.bindLong(21, entity.usage);
        bindNullable(statement, 22, entity.iconRes);
        bindNullable(statement, 23, entity.longLabel);
        statement.bindLong(24, entity.rank);
        bindNullable(statement, 25, entity.iconNotBadged);
        // customIconId is a boxed value, so null is stored as NULL; any other value is unboxed and
        // bound as a long.
        if (entity.customIconId == null) {
            statement.bindNull(26);
        } else {
            statement.bindLong(26, entity.customIconId);
        }
    }
}
