package app.core;

/** Something whose current state is kept as a {@link RecordTag}. */
public interface RecordTagSource {
    RecordTag getState();
}
