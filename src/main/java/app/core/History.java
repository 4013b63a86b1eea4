package app.core;

/**
 * The history of the user's launches and searches. One of the types the dependency graph hands out.
 */
public class History {
}
