/*
 * Stand-in for a backend endpoint holder of the launcher's HTTP API client (see ApiClient).
 */
package app.core;

/** The backend a request (ContinuationTask 15) is sent to. */
public final class SourceHolder {
}
