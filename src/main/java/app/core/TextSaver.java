package app.core;

/**
 * A DAO's write side for text records: {@code dao} is the table's update adapter, which writes a
 * {@link TextRecord} over the row with its primary key.
 */
public class TextSaver {
    public final RecordUpdater<TextRecord> dao;

    public TextSaver(RecordUpdater<TextRecord> dao) {
        this.dao = dao;
    }
}
