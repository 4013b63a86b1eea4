package app.core;

/**
 * A value a coroutine frame or a lambda keeps as its owner or capture (a function, a holder of
 * values): the frames only pass it on, and the code that made them casts it back.
 */
public interface CoroutineScopeHolder {
}
