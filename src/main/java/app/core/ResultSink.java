package app.core;

/** Takes the result of an operation when it is ready. */
public interface ResultSink {
    void onResult(Object result);

    /** Takes a batch of results (for example permission results by name); by default as one result. */
    default void dispatchResults(Object results) {
        onResult(results);
    }
}
