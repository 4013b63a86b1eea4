package app.core;

/** Something that can bring itself up to date (or release what it holds) on request. */
public interface Refreshable {
    void refresh();
}
