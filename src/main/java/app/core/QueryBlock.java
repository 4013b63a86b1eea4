package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A read of the launcher database, run on a connection ({@link DbConnection}); {@code kind}
 * picks it:
 * <ul>
 * <li>0: the stored icon (blob) of an app of a user, by package and, when given, class name;
 * null when none is stored.</li>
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
    }

    /** Kind 6: the Shortcut row of {@code shortcutId} of {@code packageName} for the user. */
    public QueryBlock(String packageName, String shortcutId, long userSerial, ShortcutDao dao, int kind) {
        this.kind = kind;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.key = shortcutId;
        this.dao = dao;
    }

    @Override
    public Object invoke(Object connection) {
        DbConnection db = (DbConnection) connection;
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
}
