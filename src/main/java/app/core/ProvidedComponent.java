package app.core;

/**
 * The launcher's provided component, one of the types the dependency graph hands out.
 */
public class ProvidedComponent {
}
