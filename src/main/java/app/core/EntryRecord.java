package app.core;

/** A row that a {@link EntryStore} writes to its table. */
public interface EntryRecord {
}
