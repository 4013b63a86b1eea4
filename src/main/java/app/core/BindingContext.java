package app.core;

/**
 * The launcher's binding context, one of the types the dependency graph hands out.
 */
public class BindingContext {
}
