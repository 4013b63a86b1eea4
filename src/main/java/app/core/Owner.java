package app.core;

/** The view that hosts a tree of layout nodes (Compose's Owner). */
public interface Owner {
}
