package app.core;

/** Takes the result of an operation when it is ready. */
public interface ResultSink {
    void onResult(Object result);
}
