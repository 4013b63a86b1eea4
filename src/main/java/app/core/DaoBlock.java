package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A DAO body run on a database connection (DatabaseCalls.runSuspending); {@code kind} picks it.
 * Kind 3 stores a wallpaper id mapping ({@link WallpaperStateEntity}) through the wallpaper DAO
 * ({@link ItemStore}).
 */
public final class DaoBlock implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final Object dao;
    public final Object value;

    public DaoBlock(int kind, Object dao, Object value) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 3:
                ((ItemStore) dao).mappingInsertAdapter.insert(connection, (WallpaperStateEntity) value);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("DaoBlock: unknown kind " + kind);
        }
    }
}
