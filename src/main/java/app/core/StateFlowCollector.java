package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow to collect into a collector, in a scope. */
public final class StateFlowCollector {
    public final CoroutineScope scope;
    public final Flow<?> flow;
    public final FlowCollector collector;

    public StateFlowCollector(CoroutineScope scope, Flow<?> flow, FlowCollector collector) {
        this.scope = scope;
        this.flow = flow;
        this.collector = collector;
    }
}
