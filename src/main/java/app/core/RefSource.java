package app.core;

/**
 * The type the graph hands out a {@link ValueRef} under.
 */
public class RefSource {
}
