/*
 * Stand-in for the reply parsers of the launcher's HTTP API client (see ApiClient).
 */
package app.core;

/** Which way a backend reply is read: 17 = the body as text, 2 = ignored (Unit). */
public final class Labels {
    public final int kind;

    public Labels(int kind) {
        this.kind = kind;
    }
}
