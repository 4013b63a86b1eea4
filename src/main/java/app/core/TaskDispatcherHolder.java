package app.core;

/**
 * Holds the launcher's module body, TaskDispatcher2 28: invoked with a {@link ModuleGraph}, it
 * declares the module's bindings in that graph.
 */
public final class TaskDispatcherHolder {
    public static final TaskDispatcher2 INSTANCE = new TaskDispatcher2(28);

    private TaskDispatcherHolder() {
    }
}
