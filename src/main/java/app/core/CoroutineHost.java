package app.core;

/**
 * The host of a loader's coroutines, one of the types the dependency graph hands out (a
 * {@link StreamLoader} is built on it).
 */
public class CoroutineHost {
}
