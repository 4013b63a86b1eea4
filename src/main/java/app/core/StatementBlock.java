package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A one-statement DAO body run on a connection, by kind. Kind 1 counts the Widget rows of the
 * package key (an Integer); kind 2 deletes the CustomIcon rows picked from the icon pack key
 * (source_ippn) and gives Unit.
 */
public final class StatementBlock implements Function1<Object, Object> {
    public final String key;
    public final int kind;

    public StatementBlock(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql = kind == 1
                ? "SELECT COUNT(*) FROM `Widget` WHERE `package_name` = ?"
                : "DELETE FROM `CustomIcon` WHERE `source_ippn` = ?";
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            statement.bindText(1, key);
            if (kind == 1) {
                return statement.step() ? (int) statement.getLong(0) : 0;
            }
            statement.step();
            return UnitValue.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
