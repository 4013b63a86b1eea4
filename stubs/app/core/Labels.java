/*
 * Stand-in for the reply parsers of the launcher's HTTP API client (see ApiClient).
 */
package app.core;

/** Which way a backend reply is read: 17 = the body as text, 2 = ignored (Unit). */
public final class Labels {
    /** A parser of that kind; the stand-in client never gets a reply to read. */
    public Labels(int kind) {
    }
}
