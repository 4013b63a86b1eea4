package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What the framework SQLite database looks up once: the SQL of each conflict algorithm (index
 * {@code SQLiteDatabase.CONFLICT_*}) and, by reflection on the hidden API, the thread's session
 * method ({@link DependencyProvider} 10), which may not resolve (then its value is null).
 */
public final class SqliteReflection {
    /** The SQL after INSERT/UPDATE for CONFLICT_NONE, ROLLBACK, ABORT, FAIL, IGNORE and REPLACE. */
    public static final String[] names = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    /** SQLiteDatabase.getThreadSession, made accessible, or null; the session's beginTransaction is looked up on its return type. */
    public static final Lazy beginTransactionLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(10));

    private SqliteReflection() {
    }
}
