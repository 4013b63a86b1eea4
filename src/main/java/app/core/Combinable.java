package app.core;

/**
 * A value that can be combined with another of its kind into one (e.g. focus properties set by
 * two modifiers).
 */
public interface Combinable {
    Combinable combine(Combinable other);
}
