package app.core;

/** A progress record that a {@link ProgressStore} writes: the entities of its table implement it. */
public interface ProgressRecord {
}
