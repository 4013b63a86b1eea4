package app.core;

/**
 * A saved state that can be handed around; {@link NullSnapshot} is the one that holds nothing.
 */
public interface Snapshot {
}
