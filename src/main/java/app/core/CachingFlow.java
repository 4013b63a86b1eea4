package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow that collects its source once and replays what it recorded afterwards. Until a
 * collection of the source has completed, collecting runs the source again (CoroutineBody kind
 * 13), which records every item and sets cache when the source ends.
 */
public final class CachingFlow implements Flow<Object> {
    private final Flow<Object> source;
    /** The items of the last complete collection of the source, or null before one finished. */
    public volatile List<Object> cache;

    public CachingFlow(Flow<Object> source) {
        this.source = source;
    }

    public Flow<Object> source() {
        return source;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        List<Object> cached = cache;
        if (cached != null) {
            return FlowKt.emitAll(collector, FlowKt.asFlow(cached), continuation);
        }
        return new CoroutineBody(this, null, 13).invoke(collector, continuation);
    }
}
