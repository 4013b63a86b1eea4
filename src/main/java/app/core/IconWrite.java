/*
 * Upserts one CustomIcon row from an IconInfo on the connection passed to invoke, then returns the
 * row's id. For kind 1 this is the caller's own id; for kind 0 it is the id SQLite assigned, read
 * back on the same connection. The statement is closed in every case, even when binding or
 * stepping throws.
 */
package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * Writes a CustomIcon row, built as {@code new IconWrite(emitter, info, kind)}. Kind 0 adds it and
 * gives the id it got; kind 1 writes it over the row with its id.
 */
public final class IconWrite implements ActionFunction {
    public final ViewEventEmitter emitter;
    public final IconInfo info;
    public final int kind;

    public IconWrite(ViewEventEmitter emitter, IconInfo info, int kind) {
        this.emitter = emitter;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // The kind is checked before any statement is prepared, so an unknown kind throws without
        // touching the database.
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("No icon write " + kind);
        }
        DbConnection db = (DbConnection) connection;
        SQLiteStatement statement = db.prepare("INSERT OR REPLACE INTO CustomIcon (id, item_id, item_type, flags, source_ippn, "
                + "icon_package_name, icon_resource_name, launcher_ippn, timestamp, icon_class_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            // NULL in the id column makes SQLite assign a new rowid, while an existing id lets
            // INSERT OR REPLACE overwrite that row.
            if (kind == 0) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, info.id);
            }
            statement.bindLong(2, info.orderIndex);
            statement.bindLong(3, info.itemType);
            statement.bindLong(4, info.flags);
            statement.bindText(5, info.packId);
            bindNullable(statement, 6, info.iconPackageName);
            bindNullable(statement, 7, info.iconResourceName);
            statement.bindText(8, info.iconPack);
            statement.bindLong(9, info.timestamp);
            bindNullable(statement, 10, info.iconClassName);
            statement.step();
        } finally {
            statement.close();
        }
        // Kind 1 already knows its id, so it skips the extra query.
        if (kind == 1) {
            return info.id;
        }
        // last_insert_rowid() is per connection, so it must run on this same db, right after the
        // insert, to return that row's id.
        SQLiteStatement lastId = db.prepare("SELECT last_insert_rowid()");
        try {
            lastId.step();
            return lastId.getLong(0);
        } finally {
            lastId.close();
        }
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
