package app.core;

import java.util.concurrent.CancellationException;

/** A started piece of work that can be cancelled. */
public interface WorkHandle {
    void cancel(CancellationException cause);
}
