package app.core;

/**
 * A row that shows a failure: the error it shows, null when there is none.
 */
public class ErrorHolder {
    public Throwable error;
}
