package app.core;

/**
 * What icons are cut with, as the dependency graph hands it out: the icon shape setting
 * ({@link IconShapeRepository}).
 */
public abstract class IconLoader {
}
