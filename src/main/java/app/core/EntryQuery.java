/*
 * Runs one of two read queries on the Feed table, picked by the kind given at construction, on the
 * DbConnection passed to invoke. Each case prepares its statement and steps through the result. A
 * finally block then closes the statement, whether reading succeeds or throws.
 */
package app.core;

import java.util.ArrayList;

/**
 * DAO bodies of the Feed table ({@link EntryDao}), chosen by kind: 25 counts the rows, 27 reads
 * them all as {@link Entry} rows, in page and index order. Receives the {@link DbConnection}.
 */
public final class EntryQuery implements Action {
    public final int kind;

    public EntryQuery(int kind) {
        this.kind = kind;
    }

    /** The DAO is not needed by the bodies; kept as callers pass it. */
    public EntryQuery(EntryDao dao, int kind) {
        this(kind);
    }

    @Override
    public Object invoke(Object obj) {
        DbConnection connection = (DbConnection) obj;
        switch (kind) {
            case 25: {
                SqliteStatement statement = connection.prepare("SELECT COUNT(*) FROM Feed");
                try {
                    // The long count is narrowed to int. A step that yields no row makes the
                    // result null.
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 27: {
                // Rows come back sorted by id, then type, then item_index.
                SqliteStatement statement = connection.prepare("SELECT * FROM Feed ORDER BY id, type, item_index");
                try {
                    // Column positions are looked up by name once, before the loop, so reading
                    // does not depend on the column order that SELECT * returns.
                    int id = CursorUtil.getColumnIndex(statement, "id");
                    int type = CursorUtil.getColumnIndex(statement, "type");
                    int itemId = CursorUtil.getColumnIndex(statement, "item_id");
                    int itemType = CursorUtil.getColumnIndex(statement, "item_type");
                    int itemIndex = CursorUtil.getColumnIndex(statement, "item_index");
                    int flags = CursorUtil.getColumnIndex(statement, "flags");
                    int uploadTimestamp = CursorUtil.getColumnIndex(statement, "upload_timestamp");
                    ArrayList<Entry> entries = new ArrayList<>();
                    while (statement.step()) {
                        // id, type, item_type, item_index and flags are narrowed from long to int.
                        // item_id and upload_timestamp stay long, matching Entry's fields.
                        entries.add(new Entry((int) statement.getLong(id), (int) statement.getLong(type), statement.getLong(itemId),
                                (int) statement.getLong(itemType), (int) statement.getLong(itemIndex), (int) statement.getLong(flags),
                                statement.getLong(uploadTimestamp)));
                    }
                    // An empty table gives an empty array, not null.
                    return entries.toArray(new Entry[0]);
                } finally {
                    statement.close();
                }
            }
            default:
                // Any kind other than 25 or 27 fails here, at invoke time, not in the constructor.
                throw new IllegalArgumentException("No Feed query " + kind);
        }
    }
}
