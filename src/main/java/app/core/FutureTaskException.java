package app.core;

/**
 * Failure recorded by a future that could not be finished. It carries no stack trace, since one
 * shared instance stands for every such failure.
 */
public final class FutureTaskException extends Throwable {
    /** Which kind of failure this stands for. */
    public final int kind;

    public FutureTaskException(String message, int kind) {
        super(message, null, false, false);
        this.kind = kind;
    }
}
