/*
 * Stand-in for a request of the launcher's HTTP API client (see ApiClient); the servers are not
 * reachable from this build.
 */
package app.core;

/** One backend request: the request description it was built from. */
public final class Query {
    public final Object request;

    public Query(Object request) {
        this.request = request;
    }
}
