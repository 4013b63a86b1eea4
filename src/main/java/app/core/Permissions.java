package app.core;

/**
 * The permissions the launcher holds and asks for. One of the types the dependency graph hands out.
 */
public class Permissions {
}
