package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Starts flow collections from Java. */
object FlowHelpers {
    /** Collects the collector's flow into it, in its scope, until the scope ends. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(collector: StateFlowCollector) {
        collector.scope.launch {
            collector.flow.collect(collector.collector as FlowCollector<Any?>)
        }
    }
}
