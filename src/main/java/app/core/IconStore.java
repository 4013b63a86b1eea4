package app.core;

/**
 * A DAO's write side for icon records: {@code dao} is the table's update adapter, which writes a
 * {@link IconRecord} over the row with its primary key.
 */
public class IconStore {
    public final RecordUpdater<IconRecord> dao;

    public IconStore(RecordUpdater<IconRecord> dao) {
        this.dao = dao;
    }
}
