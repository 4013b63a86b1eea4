package app.core;

/**
 * Sends the launcher's broadcasts. One of the types the dependency graph hands out.
 */
public class Broadcaster {
}
