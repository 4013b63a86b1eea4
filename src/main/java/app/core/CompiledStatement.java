package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite's SupportSQLiteStatement. Its run methods go to the framework statement that a
 * {@link SQLiteStatementWrapper} holds, as FrameworkSQLiteStatement does.
 */
public interface CompiledStatement extends SupportSQLiteStatement {
    @Override
    default void execute() {
        ((SQLiteStatementWrapper) this).statement.execute();
    }

    @Override
    default int executeUpdateDelete() {
        return ((SQLiteStatementWrapper) this).statement.executeUpdateDelete();
    }

    @Override
    default long executeInsert() {
        return ((SQLiteStatementWrapper) this).statement.executeInsert();
    }

    @Override
    default long simpleQueryForLong() {
        return ((SQLiteStatementWrapper) this).statement.simpleQueryForLong();
    }

    @Override
    default String simpleQueryForString() {
        return ((SQLiteStatementWrapper) this).statement.simpleQueryForString();
    }
}
