package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A cold flow built from a suspend block, as kotlinx's {@code flow { }} builds one: each collection
 * runs {@link #job} with the collector as its receiver.
 */
public class CoroutineBase extends AbstractFlow<Object> {
    /** The block that emits the values: invoked with (collector, continuation). */
    public final CoroutineFunction job;

    public CoroutineBase(CoroutineFunction job) {
        this.job = job;
    }

    @Override
    public Object collectSafely(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return job.invoke(collector, continuation);
    }
}
