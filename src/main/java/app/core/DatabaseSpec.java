package app.core;

import android.content.Context;

/**
 * How a database is opened: its context, file name (null: in memory), the callback with its
 * schema, whether it lives in the no-backup directory, whether data may be lost on recovery
 * ({@link #extra}) and whether write-ahead logging is on.
 */
public final class DatabaseSpec {
    public final Context context;
    public final String name;
    public final DatabaseCallback factory;
    public final boolean useNoBackupDir;
    public final boolean extra;
    public final boolean enableWal;

    public DatabaseSpec(Context context, String name, DatabaseCallback factory, boolean useNoBackupDir, boolean extra, boolean enableWal) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.useNoBackupDir = useNoBackupDir;
        this.extra = extra;
        this.enableWal = enableWal;
    }
}
