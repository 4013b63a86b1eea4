package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A read of the app-use tables on a connection ({@link DbConnection}); kind 0: the total
 * duration (ms) of the recorded sessions of the app {@code packageName}, 0 when it has none.
 */
public final class LookupBlock implements Function1<Object, Object> {
    public final String packageName;
    public final int kind;

    public LookupBlock(String packageName, int kind) {
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 0) {
            throw new IllegalArgumentException("No lookup " + kind);
        }
        SqliteStatement statement = ((DbConnection) connection).prepare(
                "SELECT COALESCE(SUM(s.duration), 0) FROM AppUseSession s JOIN AppUseId i ON s.app_id = i.internal_id WHERE i.package_name = ?");
        try {
            statement.bindText(1, packageName);
            return statement.step() ? statement.getLong(0) : 0L;
        } finally {
            statement.close();
        }
    }
}
