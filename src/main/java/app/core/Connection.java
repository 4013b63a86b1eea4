package app.core;

/** A connection to a remote service. */
public interface Connection {
}
