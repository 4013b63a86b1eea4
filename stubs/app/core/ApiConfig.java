/*
 * Stand-in for the search-suggestion API's configuration (see ApiClient).
 */
package app.core;

/** The HTTP client the suggestion lookups (ContinuationTask 4) go through. */
public final class ApiConfig {
    public final Object client;

    public ApiConfig(Object client) {
        this.client = client;
    }
}
