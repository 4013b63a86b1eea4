package app.core;

/** A request to clear something (a list, a selection), handed to whoever can carry it out. */
public interface ClearAction {
}
