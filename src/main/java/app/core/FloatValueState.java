package app.core;

/**
 * A float value that changes over time and can be read at any moment, such as an animated alpha.
 */
public interface FloatValueState {
    Object getValue();
}
