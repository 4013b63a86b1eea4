package app.core;

/**
 * Decides which of the launcher's features the user may use. One of the types the dependency graph hands out.
 */
public class Gatekeeper {
}
