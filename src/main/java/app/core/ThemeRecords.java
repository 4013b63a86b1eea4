/*
 * Turns the current row of a statement over the Theme table into a ThemeRecord, finding every
 * column by name, so the order of the SELECT's columns does not matter.
 */
package app.core;

/** Reads Theme rows. */
public final class ThemeRecords {
    /**
     * Only the static reader is used, so no instance is made.
     */
    private ThemeRecords() {
    }

    /** The Theme row the statement is on (a SELECT * of the Theme table). */
    public static ThemeRecord read(SqliteStatement statement) {
        // These indexes are found once because each is used twice below, first to test for NULL
        // and then to read. Text colour, colour override and payload also accept a negative index,
        // meaning the column is absent, and give null in that case. The two icon pack columns are
        // tested only for NULL.
        int textColor = CursorUtil.getColumnIndex(statement, "text_color_strategy");
        int colorOverride = CursorUtil.getColumnIndex(statement, "theme_color_override");
        int iconPackName = CursorUtil.getColumnIndex(statement, "icon_pack_package_name");
        int iconPackLabel = CursorUtil.getColumnIndex(statement, "icon_pack_display_name");
        int payload = CursorUtil.getColumnIndex(statement, "creation_reason_payload");
        // Integer columns come back as long and are cast to int, which keeps only the low 32 bits.
        // prefer_hybrid_mode becomes true for any value that is not zero. top_padding_percentage
        // is read as a double and narrowed to float.
        return new ThemeRecord(
                statement.getText(CursorUtil.getColumnIndex(statement, "theme_id")),
                statement.getText(CursorUtil.getColumnIndex(statement, "wallpaper_id")),
                statement.isNull(iconPackName) ? null : statement.getText(iconPackName),
                statement.isNull(iconPackLabel) ? null : statement.getText(iconPackLabel),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "icon_size_percentage")),
                (int) statement.getLong(CursorUtil.getColumnIndex(statement, "icon_shape_id")),
                statement.getText(CursorUtil.getColumnIndex(statement, "font_id")),
                statement.getLong(CursorUtil.getColumnIndex(statement, "prefer_hybrid_mode")) != 0L,
                textColor < 0 || statement.isNull(textColor) ? null : (int) statement.getLong(textColor),
                colorOverride < 0 || statement.isNull(colorOverride) ? null : (int) statement.getLong(colorOverride),
                statement.getText(CursorUtil.getColumnIndex(statement, "at_a_glance_style_uuid")),
                (float) statement.getDouble(CursorUtil.getColumnIndex(statement, "top_padding_percentage")),
                statement.getLong(CursorUtil.getColumnIndex(statement, "created_at")),
                statement.getText(CursorUtil.getColumnIndex(statement, "creation_reason")),
                payload < 0 || statement.isNull(payload) ? null : statement.getText(payload));
    }
}
