package app.core;

/** Records the outcome of an operation: its result code paired with the event, into a {@link ResultSink}. */
public final class ResultRecorder {
    private ResultRecorder() {
    }

    public static void record(ResultSink sink, int resultCode, Object event) {
        sink.onResult(new KeyedItem(resultCode, event));
    }
}
