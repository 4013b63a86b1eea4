package app.core;

/**
 * The launcher's provided instance, one of the types the dependency graph hands out.
 */
public class ProvidedInstance {
}
