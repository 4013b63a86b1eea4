/*
 * Wraps an Android SQLiteStatement as a CompiledStatement. It hands the statement to the
 * SQLiteProgramWrapper base and also keeps it in its own field.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

public final class SQLiteStatementWrapper extends SQLiteProgramWrapper implements CompiledStatement {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }
}
