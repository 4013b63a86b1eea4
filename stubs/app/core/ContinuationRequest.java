/*
 * Stand-in for a request builder of the launcher's HTTP API client (see ApiClient).
 */
package app.core;

/** Builds a request: set context, then invokeSuspend() fills in the body from it. */
public final class ContinuationRequest {
    public Arg context;
    public Object body;

    public void invokeSuspend() {
        body = context != null ? context.payload : null;
    }

    @Override
    public String toString() {
        return "Request(" + body + ")";
    }
}
