package app.core;

/**
 * Told the result of a load.
 */
public interface ResultListener {
    void onResult(Object result);
}
