package app.core;

/** A text record that a {@link TextSaver} writes: the entities of its table implement it. */
public interface TextRecord {
}
