package app.core;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * A read of the launcher database, run on a connection ({@link DbConnection}); {@code kind}
 * picks it:
 * <ul>
 * <li>0: the stored icon (blob) of an app of a user, by package and, when given, class name;
 * null when none is stored. Made with {@link #sql}, kind 0 instead runs that sql (an IN list over
 * CustomIcon source packs, one placeholder per value) with {@link #values} bound in order, and
 * gives the {@link ItemKey}s of the rows' id and type columns.</li>
 * <li>5: the row id of a shortcut of a user, by package and shortcut id; null when it has no row.</li>
 * <li>6: the Shortcut row of a shortcut of a user, by package and shortcut id; null when none.</li>
 * </ul>
 */
public final class QueryBlock implements Function1<Object, Object> {
    public final int kind;
    public final long userSerial;
    public final String packageName;
    /** Kind 0: the activity's class name (null: any of the package's). Kind 6: the shortcut id. */
    public final String key;
    public final ShortcutDao dao;
    /** The query of the item keys (null for the other reads). */
    public final String sql;
    public final Collection<?> values;

    /**
     * Kind 0: the icon of {@code key} (an activity's class name; null: any activity) of
     * {@code packageName} for the user. Kind 5: the row id of the shortcut {@code key}.
     */
    public QueryBlock(int kind, long userSerial, String packageName, String key) {
        this.kind = kind;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.key = key;
        this.dao = null;
        this.sql = null;
        this.values = null;
    }

    /** Kind 6: the Shortcut row of {@code shortcutId} of {@code packageName} for the user. */
    public QueryBlock(String packageName, String shortcutId, long userSerial, ShortcutDao dao, int kind) {
        this.kind = kind;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.key = shortcutId;
        this.dao = dao;
        this.sql = null;
        this.values = null;
    }

    /** Kind 0: the item keys sql selects, values bound in order. */
    public QueryBlock(String sql, Collection<?> values, int kind) {
        this.kind = kind;
        this.userSerial = 0L;
        this.packageName = null;
        this.key = null;
        this.dao = null;
        this.sql = sql;
        this.values = values;
    }

    @Override
    public Object invoke(Object connection) {
        if (sql != null) {
            return itemKeys((SQLiteConnection) connection);
        }
        DbConnection db = connection instanceof DbConnection ? (DbConnection) connection
                : new DbConnection((SQLiteConnection) connection);
        switch (kind) {
            case 0: {
                SqliteStatement statement = db.prepare(key != null
                        ? "SELECT icon FROM App WHERE user = ? AND package_name = ? AND class_name = ? LIMIT 1"
                        : "SELECT icon FROM App WHERE user = ? AND package_name = ? LIMIT 1");
                try {
                    statement.bindLong(1, userSerial);
                    statement.bindText(2, packageName);
                    if (key != null) {
                        statement.bindText(3, key);
                    }
                    return statement.step() && !statement.isNull(0) ? statement.getBlob(0) : null;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SqliteStatement statement = db.prepare(
                        "SELECT id FROM Shortcut WHERE user = ? AND package_name = ? AND shortcut_id = ? LIMIT 1");
                try {
                    statement.bindLong(1, userSerial);
                    statement.bindText(2, packageName);
                    statement.bindText(3, key);
                    return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SqliteStatement statement = db.prepare(
                        "SELECT * FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ? LIMIT 1");
                try {
                    statement.bindText(1, packageName);
                    statement.bindText(2, key);
                    statement.bindLong(3, userSerial);
                    return statement.step() ? ShortcutDao.read(statement) : null;
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalArgumentException("No query " + kind);
        }
    }

    private Object itemKeys(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int index = 1;
            for (Object value : values) {
                statement.bindText(index++, (String) value);
            }
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            ArrayList<ItemKey> keys = new ArrayList<>();
            while (statement.step()) {
                keys.add(new ItemKey((int) statement.getLong(idIndex), (int) statement.getLong(typeIndex)));
            }
            return keys;
        } finally {
            statement.close();
        }
    }
}
