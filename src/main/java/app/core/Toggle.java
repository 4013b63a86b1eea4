package app.core;

/**
 * A feature switch the settings screens turn on and off. One of the types the dependency graph hands out.
 */
public class Toggle {
}
