package app.core;

/** A failed request to the launcher's server, by kind. */
public final class RequestError {
    /** The kinds of failure; the order is the one the error dialogs read. */
    public enum Kind {
        NETWORK,
        SERVER,
        UNAUTHORIZED,
        RATE_LIMITED,
        CLOCK_NOT_IN_SYNC,
        NOTHING_PROCESSED,
        UNKNOWN
    }

    public final Kind kind;

    public RequestError(Kind kind) {
        this.kind = kind;
    }
}
