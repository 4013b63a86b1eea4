/*
 * Fetches one row of the Shortcut table by its shortcut id and turns it into a ShortcutEntity.
 * findEntity runs a prepared query through FlowDispatch.execute on the database passed to the
 * constructor, steps to the first row and hands the positioned statement to read. read maps the
 * columns to the entity by their names, not by their positions in the table.
 */
package app.core;

import androidx.room.RoomDatabase;

/** Looks up rows of the launcher database's Shortcut table by shortcut id. */
public final class ShortcutDao extends DaoBase {
    public ShortcutDao(RoomDatabase db) {
        super(db);
    }

    /** The Shortcut row with this shortcut id (the first one when several have it), or null. */
    public ShortcutEntity findEntity(String shortcutId) {
        // The lambda gets the connection untyped, so it is cast to DbConnection to prepare the
        // statement.
        return (ShortcutEntity) FlowDispatch.execute(db, true, false, connection -> {
            // LIMIT 1 keeps the result to a single row even when several rows share the shortcut
            // id.
            SqliteStatement statement = ((DbConnection) connection).prepare("SELECT * FROM Shortcut WHERE shortcut_id = ? LIMIT 1");
            try {
                // Parameter positions start at 1, so 1 is the only placeholder in the query.
                statement.bindString(1, shortcutId);
                // No matching row means the first step fails, and the caller gets null instead of
                // an entity.
                if (!statement.moveToNext()) {
                    return null;
                }
                return read(statement);
            } finally {
                // Closing in finally releases the statement on every path: a found row, no row, or
                // an exception thrown inside read.
                statement.close();
            }
        });
    }

    /**
     * The statement must already be on a row. Looking each column up by name means the order of
     * columns that SELECT * returns does not matter.
     */
    static ShortcutEntity read(SqliteStatement statement) {
        // The indices of nullable columns are kept in locals because each is used twice: once for
        // the isNull check and once for the read.
        int classNameIndex = CursorUtil.getColumnIndex(statement, "class_name");
        int originalLabelIndex = CursorUtil.getColumnIndex(statement, "original_label");
        int originalIconIndex = CursorUtil.getColumnIndex(statement, "original_icon");
        int iconResIndex = CursorUtil.getColumnIndex(statement, "icon_res");
        int longLabelIndex = CursorUtil.getColumnIndex(statement, "long_label");
        int customIconIdIndex = CursorUtil.getColumnIndex(statement, "custom_icon_id");
        int iconIndex = CursorUtil.getColumnIndex(statement, "icon");
        int iconNotBadgedIndex = CursorUtil.getColumnIndex(statement, "icon_not_badged");
        // Integer columns come back as long and are narrowed with (int). custom_icon_id stays a
        // boxed Long, so a NULL stays distinct from 0.
        ShortcutEntity entity = new ShortcutEntity(
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "id")),
                statement.getString(CursorUtil.getColumnIndex(statement, "package_name")),
                statement.isNull(classNameIndex) ? null : statement.getString(classNameIndex),
                statement.getLong(CursorUtil.getColumnIndex(statement, "user")),
                statement.getString(CursorUtil.getColumnIndex(statement, "shortcut_id")),
                statement.getString(CursorUtil.getColumnIndex(statement, "launch_intents")),
                statement.getString(CursorUtil.getColumnIndex(statement, "categories")),
                statement.getString(CursorUtil.getColumnIndex(statement, "label")),
                statement.isNull(originalLabelIndex) ? null : statement.getString(originalLabelIndex),
                LabelParser.parse(statement.getString(CursorUtil.getColumnIndex(statement, "normalized_label"))),
                statement.getString(CursorUtil.getColumnIndex(statement, "section_label")),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "flags")),
                statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex),
                statement.getLong(CursorUtil.getColumnIndex(statement, "time_stamp")),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "type")),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "fallback_app_id")),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "app_id")),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "usage")),
                statement.isNull(iconResIndex) ? null : statement.getString(iconResIndex),
                statement.isNull(longLabelIndex) ? null : statement.getString(longLabelIndex),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "rank")),
                statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)));
        // The constructor takes no icons or colours, so these four fields are set on the built
        // entity afterwards.
        entity.icon = statement.isNull(iconIndex) ? null : statement.getBlob(iconIndex);
        entity.iconNotBadged = statement.isNull(iconNotBadgedIndex) ? null : statement.getBlob(iconNotBadgedIndex);
        entity.originalIconColor = (int) statement.getLong(CursorUtil.getColumnIndex(statement, "original_icon_color"));
        entity.iconColor = (int) statement.getLong(CursorUtil.getColumnIndex(statement, "icon_color"));
        return entity;
    }
}
