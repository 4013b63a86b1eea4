package app.core;

/**
 * The arguments a {@link SlotOperation} is played back with.
 */
public interface OperationArgs {
}
