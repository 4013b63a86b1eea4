/*
 * Stand-in for the launcher's HTTP API client (search suggestions, Niagarald account backend).
 * The servers are not reachable from this build: every request fails with an IOException, which
 * callers treat like a network failure.
 */
package app.core;

import java.io.IOException;

/** Runs a {@link Query} against a backend and parses the answer with a {@link Labels} parser. */
public final class ApiClient {
    private ApiClient() {
    }

    /** Sends query through client (an {@link ApiConfig}'s client, a store or a source) and parses the reply. */
    public static Object execute(Object client, Query query, Labels parser) throws IOException {
        throw new IOException("Backend not available in this build: " + query.request);
    }
}
