package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A read of the Shortcut table on a connection ({@link DbConnection}); kind 4: the stored
 * shortcuts of a package for a user, as {@link StoredShortcut}s.
 */
public final class ShortcutQuery implements Function1<Object, Object> {
    public final String packageName;
    public final long userSerial;
    public final int kind;

    public ShortcutQuery(String packageName, long userSerial, int kind) {
        this.packageName = packageName;
        this.userSerial = userSerial;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 4) {
            throw new IllegalArgumentException("No shortcut query " + kind);
        }
        SqliteStatement statement = ((DbConnection) connection).prepare("SELECT * FROM Shortcut WHERE package_name = ? AND user = ?");
        try {
            statement.bindText(1, packageName);
            statement.bindLong(2, userSerial);
            ArrayList<ShortcutInfoWrapper> shortcuts = new ArrayList<>();
            while (statement.step()) {
                shortcuts.add(new StoredShortcut(ShortcutDao.read(statement)));
            }
            return shortcuts;
        } finally {
            statement.close();
        }
    }
}
