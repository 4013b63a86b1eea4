/*
 * Reads the whole Shortcut table on the connection it is given and turns each row into a
 * ShortcutEntity, returning them as an ArrayList in the order the statement steps through them.
 * Only kind 24 has a body. The column indexes are looked up by name once, before the loop, and
 * reused for every row. The statement is closed in a finally block whether the read succeeds or
 * throws.
 */
package app.core;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A body of the Shortcut DAO run on a connection. Kind 24 reads every Shortcut row, as a List of
 * {@link ShortcutEntity}.
 */
public final class ItemQueryLambda implements Function1<Object, Object> {
    public final ListingDao dao;
    public final int kind;

    public ItemQueryLambda(ListingDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // The kind is checked before prepare, so an unknown kind fails without opening a
        // statement.
        if (kind != 24) {
            throw new IllegalArgumentException("No Shortcut query " + kind);
        }
        // With SELECT * the code does not fix the column order, so each index below is looked up
        // by column name.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM Shortcut");
        try {
            // If any named column is missing, getColumnIndexOrThrow throws before any row is read,
            // and the finally block still closes the statement.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
            int classNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "class_name");
            int userIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user");
            int shortcutIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shortcut_id");
            int launchIntentsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launch_intents");
            int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
            int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int originalLabelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "original_label");
            int normalizedLabelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "normalized_label");
            int sectionLabelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "section_label");
            int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
            int originalIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "original_icon");
            int timeStampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_stamp");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int fallbackAppIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fallback_app_id");
            int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_id");
            int usageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usage");
            int iconResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_res");
            int longLabelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "long_label");
            int rankIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rank");
            int customIconIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_icon_id");
            int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon");
            int iconNotBadgedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_not_badged");
            int originalIconColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "original_icon_color");
            int iconColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_color");
            // An empty table gives an empty list, not null.
            ArrayList<ShortcutEntity> shortcuts = new ArrayList<>();
            // step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (statement.step()) {
                // Nullable columns are checked with isNull first and become null; the other
                // columns are read directly. Integer columns come back as long and the (int) casts
                // keep their low 32 bits. custom_icon_id stays a boxed Long, so null can be told
                // apart from 0. normalized_label goes through LabelParser.parse before it is
                // stored.
                ShortcutEntity shortcut = new ShortcutEntity((int) statement.getLong(idIndex), statement.getText(packageNameIndex),
                    statement.isNull(classNameIndex) ? null : statement.getText(classNameIndex), statement.getLong(userIndex),
                    statement.getText(shortcutIdIndex), statement.getText(launchIntentsIndex), statement.getText(categoriesIndex),
                    statement.getText(labelIndex), statement.isNull(originalLabelIndex) ? null : statement.getText(originalLabelIndex),
                    LabelParser.parse(statement.getText(normalizedLabelIndex)), statement.getText(sectionLabelIndex),
                    (int) statement.getLong(flagsIndex), statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex),
                    statement.getLong(timeStampIndex), (int) statement.getLong(typeIndex), (int) statement.getLong(fallbackAppIdIndex),
                    (int) statement.getLong(appIdIndex), (int) statement.getLong(usageIndex),
                    statement.isNull(iconResIndex) ? null : statement.getText(iconResIndex),
                    statement.isNull(longLabelIndex) ? null : statement.getText(longLabelIndex), (int) statement.getLong(rankIndex),
                    statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex)));
                // The two icon blobs and the two colours are not constructor arguments, so they
                // are set as fields once the entity exists; a NULL blob stays null.
                shortcut.icon = statement.isNull(iconIndex) ? null : statement.getBlob(iconIndex);
                shortcut.iconNotBadged = statement.isNull(iconNotBadgedIndex) ? null : statement.getBlob(iconNotBadgedIndex);
                // The colour columns are narrowed from long to int like the other integer columns.
                shortcut.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                shortcut.iconColor = (int) statement.getLong(iconColorIndex);
                shortcuts.add(shortcut);
            }
            // The list is returned from inside try, and finally closes the statement after the
            // last row has been read.
            return shortcuts;
        } finally {
            statement.close();
        }
    }
}
