package app.core;

/**
 * Routes the launcher's deep links and screen requests to their screens. One of the types the dependency graph hands out.
 */
public class Router {
}
