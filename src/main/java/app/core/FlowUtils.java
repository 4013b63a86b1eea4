package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Flow helpers called with an explicit continuation from hand-written suspend bodies.
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    /**
     * Emits every element received from channel to collector until the channel is closed. With
     * consume the channel is cancelled once emitting ends (kotlinx emitAll); without it the
     * channel is left open for other receivers (receiveAsFlow).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object emitAll(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation<? super kotlin.Unit> continuation) {
        if (consume) {
            return FlowKt.emitAll(collector, channel, continuation);
        }
        return FlowKt.emitAll(collector, FlowKt.receiveAsFlow(channel), continuation);
    }

    /** A read-only list of the array's elements in order (Kotlin's listOf). */
    public static <T> java.util.List<T> listOf(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** Collects flow into collector: Flow.collect called from a body holding its continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object collect(Flow flow, FlowCollector collector, Continuation<? super kotlin.Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
