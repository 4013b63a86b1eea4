package app.core;

/**
 * A DAO's write side for progress records: {@code dao} is the table's update adapter, which writes a
 * {@link ProgressRecord} over the row with its primary key.
 */
public class ProgressStore {
    public final RecordUpdater<ProgressRecord> dao;

    public ProgressStore(RecordUpdater<ProgressRecord> dao) {
        this.dao = dao;
    }
}
