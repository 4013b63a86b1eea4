package app.core;

/**
 * Holds one result, read through {@link #result}.
 */
public class ResultHolder {
    public Object result;
}
