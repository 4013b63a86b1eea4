package app.core;

/** Something that can load what it shows again. */
public interface Refreshable {
    void refresh();
}
