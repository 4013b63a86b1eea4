package app.core;

/** Where some data is read from. */
public abstract class DataSource {
    /** Reads the data. */
    public abstract Object load();
}
