/*
 * Stand-in for a request argument of the launcher's HTTP API client (see ApiClient).
 */
package app.core;

/** The payload a backend request (ContinuationTask 15) carries. */
public final class Arg {
    public final Object payload;

    public Arg(Object payload) {
        this.payload = payload;
    }
}
