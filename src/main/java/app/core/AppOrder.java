package app.core;

/**
 * The order the user put their apps in. One of the types the dependency graph hands out.
 */
public class AppOrder {
}
