package app.core;

/**
 * A {@link SuspendInput} that carries something to install, which SuspendBlock2 passes to its
 * action.
 */
public interface InstallableInput extends SuspendInput {
    Object getInstallable();
}
