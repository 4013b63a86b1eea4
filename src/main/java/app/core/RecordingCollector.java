package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector that appends each item to a list before passing it on to another collector
 * (kind 0, CachingFlow's recorder).
 */
public final class RecordingCollector implements FlowCollector<Object> {
    private final int kind;
    private final FlowCollector<Object> downstream;
    private final List<Object> recorded;

    public RecordingCollector(int kind, FlowCollector<Object> downstream, List<Object> recorded) {
        this.kind = kind;
        this.downstream = downstream;
        this.recorded = recorded;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        if (kind != 0) {
            throw new IllegalStateException("RecordingCollector: unknown kind " + kind);
        }
        recorded.add(value);
        return downstream.emit(value, continuation);
    }
}
