package app.core;

import java.util.List;

/**
 * Write bodies of the launcher database, built as {@code new DaoWrite(kind, dao, rows)} and run
 * on a connection. Kind 13 writes the App rows given.
 */
public final class DaoWrite implements ActionFunction {
    public final int kind;
    public final AppInfoDao dao;
    public final List rows;

    public DaoWrite(int kind, AppInfoDao dao, List rows) {
        this.kind = kind;
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object connection) {
        if (kind != 13) {
            throw new IllegalStateException("No DAO write " + kind);
        }
        dao.rows.insertAdapter.insert((DbConnection) connection, (Iterable<AppEntity>) rows);
        return UnitValue.INSTANCE;
    }
}
