package app.core;

/**
 * The launcher's profile source, one of the types the dependency graph hands out.
 */
public class ProfileSource {
}
