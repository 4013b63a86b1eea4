package app.core;

/** Where a Niagarald user data text came from. */
public enum UserDataSource {
    /** Read from the local file. */
    FILE,
    /** Received from the server. */
    SERVER,
}
