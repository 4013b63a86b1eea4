package app.core;

/**
 * The receiver handed to a {@link SuspendBlock2} body; it declares nothing itself (see
 * {@link InstallableInput}).
 */
public interface SuspendInput {
}
