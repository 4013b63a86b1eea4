package app.core;

/**
 * A state of something still in progress: a later state of the same kind replaces it only when
 * it is further along (a higher level).
 */
public interface ProgressState {
}
