package app.core;

/**
 * A value the callback only checks the type of (WorkDatabaseQueries' default case, which answers
 * true for any of them).
 */
public interface Opaque {
}
