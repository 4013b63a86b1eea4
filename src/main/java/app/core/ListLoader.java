package app.core;

/**
 * The launcher's list loader, one of the types the dependency graph hands out.
 */
public class ListLoader {
}
