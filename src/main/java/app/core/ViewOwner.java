package app.core;

/** The scope an effect tied to a view runs in; its result is undone when the scope ends. */
public interface ViewOwner {
}
