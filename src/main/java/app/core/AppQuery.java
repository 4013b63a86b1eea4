package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Reads the App row of an activity (package and class) in a user profile (by serial); kind 1 (the
 * one kind) gives it as an {@link AppRow}, or null when there is none.
 */
public final class AppQuery implements Function1<Object, Object> {
    public final String packageName;
    public final String className;
    public final long user;
    public final AppDatabase database;
    public final int kind;

    public AppQuery(String packageName, String className, long user, AppDatabase database, int kind) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        AppEntity row = (AppEntity) new LauncherDbQuery(1, user, packageName, className)
                .invoke(new DbConnection((SQLiteConnection) connection));
        return row == null ? null : new AppRow(row);
    }
}
