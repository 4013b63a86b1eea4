package app.core;

import dralalio.launcher.util.exception.PvException;

/** The failed outcome of a load: the error to show. */
public final class FailedState {
    public final PvException exception;

    public FailedState(PvException exception) {
        this.exception = exception;
    }
}
