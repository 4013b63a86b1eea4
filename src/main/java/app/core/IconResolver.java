package app.core;

/**
 * The launcher's icon resolver, one of the types the dependency graph hands out.
 */
public class IconResolver {
}
