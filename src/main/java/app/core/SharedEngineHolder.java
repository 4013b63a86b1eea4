/*
 * Holds one process-wide ProcessingEngine, built once when the class is first initialized.
 */
package app.core;

public abstract class SharedEngineHolder {
    public static final ProcessingEngine sharedEngine =
        new ProcessingEngine(new DependencyProvider(19));
}
