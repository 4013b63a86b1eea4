/*
 * Stand-in for libsu's NoShellException (com.github.topjohnwu.libsu:core, served only from
 * JitPack, not Maven Central). Thrown when no shell (root or not) can be started.
 */
package com.topjohnwu.superuser;

/** No shell could be started. */
public class NoShellException extends RuntimeException {
    public NoShellException(String message) {
        super(message);
    }

    public NoShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
