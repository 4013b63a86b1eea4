package app.core;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Column lookups of the DAO bodies, joined to Room's SQLiteStatementUtil.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** Index of the named result column; throws IllegalArgumentException when there is none. */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** {@link #getColumnIndex} as the work-spec and widget row reads call it. */
    public static int columnIndex(SQLiteStatement statement, String name) {
        return getColumnIndex(statement, name);
    }
}
