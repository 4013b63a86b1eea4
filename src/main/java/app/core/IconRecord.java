package app.core;

/** A icon record that a {@link IconStore} writes: the entities of its table implement it. */
public interface IconRecord {
}
