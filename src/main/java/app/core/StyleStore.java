package app.core;

/**
 * A DAO's write side for style records: {@code dao} is the table's update adapter, which writes a
 * {@link StyleRecord} over the row with its primary key.
 */
public class StyleStore {
    public final RecordUpdater<StyleRecord> dao;

    public StyleStore(RecordUpdater<StyleRecord> dao) {
        this.dao = dao;
    }
}
