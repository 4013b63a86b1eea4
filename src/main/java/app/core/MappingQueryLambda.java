/*
 * Prepares the query, binds its single argument, and turns each result row into an IconMapping,
 * keeping the row order. Kind affects only the SQL text; column lookup and row reading are the
 * same for both kinds. A kind other than 3 or 4 still runs the single-pack query.
 */
package app.core;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads the stored icon mappings (CustomIcon rows not made automatically, oldest first) of a
 * launcher icon pack, as a Room DAO body run on a connection. Kind 3 takes a LIKE pattern of
 * launcher icon packs (and also returns the Anycons mappings made under their own pack); kind 4
 * takes one icon pack id. Gives a List of {@link IconMapping}.
 */
public final class MappingQueryLambda implements Function1<Object, Object> {
    public final String argument;
    public final int kind;

    public MappingQueryLambda(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Only kind 3 uses LIKE; every other kind gets the equality query on launcher_ippn. Both
        // queries keep only rows whose flags have the lowest bit clear.
        String query = kind == 3
            ? "\n        SELECT * FROM CustomIcon\n        WHERE flags & 1 == 0\n            AND (\n                    launcher_ippn LIKE (?)\n                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n                )\n        ORDER BY timestamp ASC\n        "
            : "\n        SELECT * FROM CustomIcon\n        WHERE launcher_ippn = (?) AND flags & 1 == 0\n        ORDER BY timestamp ASC\n        ";
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(query);
        try {
            // Both queries have exactly one placeholder, so index 1 is the only binding.
            statement.bindText(1, argument);
            // Column indexes are looked up by name once, before the loop, so the order of the
            // SELECT * columns does not matter. A missing column throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int resourceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_resource_name");
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_package_name");
            int classNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_class_name");
            int sourceIppnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_ippn");
            int launcherIppnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launcher_ippn");
            int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int itemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_id");
            int itemTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_type");
            ArrayList<IconMapping> results = new ArrayList<>();
            while (statement.step()) {
                // The ItemKey is built from item_id and item_type, each read as a long and
                // narrowed to int.
                ItemKey key = new ItemKey((int) statement.getLong(itemIdIndex), (int) statement.getLong(itemTypeIndex));
                // The three icon_* columns may be NULL and then become null. source_ippn,
                // launcher_ippn, flags and timestamp are read with no null check.
                results.add(new IconMapping(statement.getLong(idIndex), key,
                    statement.isNull(resourceNameIndex) ? null : statement.getText(resourceNameIndex),
                    statement.isNull(packageNameIndex) ? null : statement.getText(packageNameIndex),
                    statement.isNull(classNameIndex) ? null : statement.getText(classNameIndex),
                    statement.getText(sourceIppnIndex), statement.getText(launcherIppnIndex),
                    (int) statement.getLong(flagsIndex), statement.getLong(timestampIndex)));
            }
            return results;
        } finally {
            // Closing in finally releases the statement even when binding or reading a row throws.
            statement.close();
        }
    }
}
