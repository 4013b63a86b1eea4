package app.core;

/**
 * Moves between the pages of the home screen. One of the types the dependency graph hands out.
 */
public class Pager {
}
