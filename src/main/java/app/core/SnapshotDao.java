/*
 * Writes Theme rows through Room. The listener's createQuery gives an INSERT OR REPLACE statement
 * with fifteen placeholders, and bind fills them from a ThemeRecord in column order. Fields 3, 4,
 * 9, 10 and 15 go through the two private helpers, which write SQL NULL when the value is missing;
 * the other fields are bound directly.
 */
package app.core;

import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Theme table.
 */
public final class SnapshotDao extends DaoBase {
    public SnapshotDao(RoomDatabase db) {
        super(db);
    }

    /** Writes a Theme row, replacing the one with the same id (SwitchLambda 24). */
    public final androidx.room.EntityInsertAdapter<ThemeRecord> listener = new androidx.room.EntityInsertAdapter<ThemeRecord>() {
        @Override
        protected String createQuery() {
            // The column list and the indices in bind must stay in step: placeholder 1 is theme_id
            // and 15 is creation_reason_payload. Adding a column means adding a placeholder and a
            // bind at its index.
            return "INSERT OR REPLACE INTO `Theme` (`theme_id`,`wallpaper_id`,`icon_pack_package_name`,`icon_pack_display_name`,`icon_size_percentage`,`icon_shape_id`,`font_id`,`prefer_hybrid_mode`,`text_color_strategy`,`theme_color_override`,`at_a_glance_style_uuid`,`top_padding_percentage`,`created_at`,`creation_reason`,`creation_reason_payload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(androidx.sqlite.SQLiteStatement statement, ThemeRecord entity) {
            statement.bindText(1, entity.themeId);
            statement.bindText(2, entity.wallpaperId);
            bindText(statement, 3, entity.iconPackPackageName);
            bindText(statement, 4, entity.iconPackDisplayName);
            statement.bindLong(5, entity.iconSizePercentage);
            statement.bindLong(6, entity.iconShapeId);
            statement.bindText(7, entity.fontId);
            // The boolean is stored as an integer, 1 for true and 0 for false.
            statement.bindLong(8, entity.preferHybridMode ? 1 : 0);
            bindLong(statement, 9, entity.textColorStrategy);
            bindLong(statement, 10, entity.themeColorOverride);
            statement.bindText(11, entity.atAGlanceStyleUuid);
            statement.bindDouble(12, entity.topPaddingPercentage);
            statement.bindLong(13, entity.createdAt);
            statement.bindText(14, entity.creationReason);
            bindText(statement, 15, entity.creationReasonPayload);
        }
    };

    private static void bindText(androidx.sqlite.SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Unboxes only a non-null value, so a null Integer becomes SQL NULL instead of failing on
     * unboxing.
     */
    private static void bindLong(androidx.sqlite.SQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
