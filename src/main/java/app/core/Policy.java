package app.core;

/**
 * The device policy the launcher follows (work profile and admin restrictions). One of the types the dependency graph hands out.
 */
public class Policy {
}
