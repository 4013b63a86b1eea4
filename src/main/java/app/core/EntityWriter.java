/*
 * Writes an in-memory App or Shortcut entity back to the database. Each method runs the matching
 * DAO's insert adapter on the connection that FlowDispatch.execute hands it for that DAO's
 * database. The two methods differ only in which DAO they use.
 */
package app.core;

/**
 * Writes back App and Shortcut rows changed in memory, each as a whole row.
 */
public final class EntityWriter {
    public final RowDao appDao;
    public final ListingDao itemDao;

    public EntityWriter(RowDao appDao, ListingDao itemDao) {
        this.appDao = appDao;
        this.itemDao = itemDao;
    }

    public void updateApp(AppEntity app) {
        FlowDispatch.execute(appDao.db, false, true, connection -> {
            appDao.insertAdapter.insert((DbConnection) connection, app);
            return kotlin.Unit.INSTANCE;
        });
    }

    public void updateItem(ShortcutEntity item) {
        FlowDispatch.execute(itemDao.db, false, true, connection -> {
            itemDao.insertAdapter.insert((DbConnection) connection, item);
            return kotlin.Unit.INSTANCE;
        });
    }
}
