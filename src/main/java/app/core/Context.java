package app.core;

/**
 * The pointer changes of one input event, as a {@link SceneNode} receives them. (Not Android's
 * Context, which keeps its own name.)
 */
public interface Context {
}
