package app.core;

/**
 * Layout coordinates of the node a pointer event pass comes from.
 */
public interface State {
}
