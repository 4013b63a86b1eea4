package app.core;

/**
 * Where the icon shape in use comes from; {@link IconShapeRepository} is the one the launcher uses.
 */
public interface IconShapeSource {
}
