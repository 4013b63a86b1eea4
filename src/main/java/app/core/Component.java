package app.core;

/**
 * A component; {@link Toggleable} adds whether it is enabled.
 */
public interface Component {
}
