package app.core;

/** A style record that a {@link StyleStore} writes: the entities of its table implement it. */
public interface StyleRecord {
}
