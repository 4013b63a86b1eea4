package app.core;

/** The App table as the app indexer writes it: through the rows' DAO ({@link RowDao}). */
public final class AppInfoDao extends DaoBase {
    public final RowDao rows;

    public AppInfoDao(RowDao rows) {
        super(rows.db);
        this.rows = rows;
    }
}
