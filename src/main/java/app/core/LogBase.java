package app.core;

/**
 * A batch of log events sent to the Google datatransport (CCT) logging backend in one request
 * (the abstract type LogRequest is the value implementation of).
 */
public abstract class LogBase {
}
