package app.core;

/**
 * The launcher's instance, one of the types the dependency graph hands out.
 */
public class Instance {
}
