/*
 * Reads and writes the App table by handing FlowDispatch.execute the database held by DaoBase
 * together with a function of the connection. Whole rows go in through insertAdapter, which insert
 * uses. secondaryAdapter rewrites only the columns the package manager reports, and updateFlags
 * and delete each prepare a one-off statement. Single-row lookups are LauncherDbQuery objects
 * chosen by number, while loadAll and getAll read the whole table through readAll. The normalized
 * label is written as its text and parsed back with LabelParser when it is read.
 */
package app.core;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

/**
 * DAO of the launcher database for the App table. The lookups run the App queries of
 * {@link LauncherDbQuery}.
 */
public final class RowDao extends DaoBase {
    /** Writes a whole App row; an id of 0 lets SQLite pick the next id. */
    public final EntityInsertAdapter<AppEntity> insertAdapter = new EntityInsertAdapter<AppEntity>() {
        @Override
        protected String createQuery() {
            // INSERT OR REPLACE removes any stored row that clashes with the new one on a primary
            // or unique key and writes the new row in its place, so storing an app twice does not
            // fail. nullif(?, 0) is what turns a bound id of 0 into NULL.
            return "INSERT OR REPLACE INTO `App` (`id`,`package_name`,`class_name`,`user`,`flags`,`icon`,`icon_color`,`version_code`,`install_date`,`added_to_db_date`,`last_updated_date`,`label`,`normalized_label`,`categories`,`store_cat`,`usage`,`rank`,`custom_icon_id`,`section_label`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, AppEntity entity) {
            // Placeholders are numbered from 1 in the order of the column list, so id is 1 and
            // section_label is 19. A new column has to go into both the list and this binding at
            // the same position.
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
            // Only the normalized label's text is stored; readAll rebuilds the value with
            // LabelParser.parse.
            statement.bindText(13, entity.normalizedLabel.text);
            statement.bindLong(14, entity.categories);
            statement.bindLong(15, entity.storeCat);
            statement.bindLong(16, entity.usage);
            statement.bindLong(17, entity.rank);
            // The custom icon id is nullable: a missing id is bound as SQL NULL, and readAll turns
            // NULL back into null rather than 0.
            if (entity.customIconId == null) {
                statement.bindNull(18);
            } else {
                statement.bindLong(18, entity.customIconId);
            }
            statement.bindText(19, entity.sectionLabel);
        }
    };

    /**
     * Updates what the package manager tells about an app (label, version, icon, flags) and keeps
     * the rest of its row: usage, rank, categories, custom icon.
     */
    public final EntityDeleteOrUpdateAdapter<AppDetailEntity> secondaryAdapter = new EntityDeleteOrUpdateAdapter<AppDetailEntity>() {
        @Override
        protected String createQuery() {
            // The id is bound twice from entity.id, as the new value (1) and in the WHERE clause
            // (10), so the row keeps its id. package_name, class_name, user, install_date,
            // added_to_db_date and store_cat are also left out of SET, so they stay as stored. If
            // no row has that id, nothing is updated.
            return "UPDATE OR ABORT `App` SET `id` = ?,`flags` = ?,`icon` = ?,`icon_color` = ?,`version_code` = ?,`last_updated_date` = ?,`label` = ?,`normalized_label` = ?,`section_label` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, AppDetailEntity entity) {
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.flags);
            statement.bindBlob(3, entity.icon);
            statement.bindLong(4, entity.iconColor);
            statement.bindLong(5, entity.versionCode);
            statement.bindLong(6, entity.lastUpdatedDate);
            statement.bindText(7, entity.label);
            statement.bindText(8, entity.normalizedLabel.text);
            statement.bindText(9, entity.sectionLabel);
            statement.bindLong(10, entity.id);
        }
    };

    public RowDao(RoomDatabase db) {
        super(db);
    }

    /** Stores the app and returns its row id. */
    public long insert(AppEntity app) {
        // insertAndReturnId returns the rowid SQLite reports for the write, boxed as a Long. For
        // an id of 0, that is the id SQLite chose.
        return (Long) FlowDispatch.execute(db, false, true, connection -> insertAdapter.insertAndReturnId((DbConnection) connection, app));
    }

    /** The stored icon of the activity, or null. */
    public byte[] getIcon(String packageName, String className, long user) {
        // The first LauncherDbQuery argument picks the query: 0 here for the icon, 1 in find for
        // the row, and 2 in findId for the id. All three match on the same user, package name and
        // class name.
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

    /** Writes the flags of the App row with this id. */
    public void updateFlags(int id, int flags) {
        FlowDispatch.execute(db, false, true, connection -> {
            // The statement is prepared on every call and closed in finally, so it is released
            // even when binding or step throws. flags overwrites the stored value as a whole, so a
            // caller changing one flag must pass the full merged value.
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE App SET flags = ? WHERE id = ?");
            try {
                statement.bindLong(1, flags);
                statement.bindLong(2, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    /** Deletes the App row with this id. */
    public void delete(int id) {
        FlowDispatch.execute(db, false, true, connection -> {
            // Deleting an id that has no row leaves the table unchanged and raises nothing.
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM App WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    /** Every App row, as a list. */
    public java.util.List<AppEntity> getAll() {
        // Arrays.asList wraps the array without copying it, so the list has a fixed size: add and
        // remove throw UnsupportedOperationException, while set writes through to the array.
        return java.util.Arrays.asList(loadAll());
    }

    /** Every App row. */
    public AppEntity[] loadAll() {
        return (AppEntity[]) FlowDispatch.execute(db, true, false, RowDao::readAll);
    }

    private static Object readAll(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM App");
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * works
            // whatever the column order is. A missing column throws, which fails the whole read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int classNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "class_name");
            int userIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user");
            int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
            int versionCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version_code");
            int installDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "install_date");
            int addedToDbDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added_to_db_date");
            int lastUpdatedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_updated_date");
            int usageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usage");
            int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
            int customIconIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_icon_id");
            int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int normalizedLabelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "normalized_label");
            int sectionLabelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "section_label");
            int storeCatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_cat");
            int rankIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rank");
            int iconColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_color");
            ArrayList<AppEntity> apps = new ArrayList<>();
            // step returns true for each row and false after the last, so an empty table gives an
            // empty array rather than null.
            while (statement.step()) {
                // id, flags and usage are read as 64-bit values and narrowed to int, as are
                // store_cat, rank and icon_color below. custom_icon_id is checked with isNull
                // first because getLong reads NULL as 0.
                AppEntity app = new AppEntity((int) statement.getLong(idIndex), statement.getText(packageNameIndex),
                    statement.getText(classNameIndex), statement.getLong(userIndex), (int) statement.getLong(flagsIndex),
                    statement.getLong(versionCodeIndex), statement.getLong(installDateIndex), statement.getLong(addedToDbDateIndex),
                    statement.getLong(lastUpdatedDateIndex), (int) statement.getLong(usageIndex), statement.getLong(categoriesIndex),
                    statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)),
                    statement.getBlob(iconIndex));
                // The constructor takes only part of the row, so the labels, store category, rank
                // and icon color are set on the entity afterwards.
                app.label = statement.getText(labelIndex);
                app.normalizedLabel = LabelParser.parse(statement.getText(normalizedLabelIndex));
                app.sectionLabel = statement.getText(sectionLabelIndex);
                app.storeCat = (int) statement.getLong(storeCatIndex);
                app.rank = (int) statement.getLong(rankIndex);
                app.iconColor = (int) statement.getLong(iconColorIndex);
                apps.add(app);
            }
            return apps.toArray(new AppEntity[0]);
        } finally {
            statement.close();
        }
    }
}
