package app.core

/** A flow collector: kotlinx.coroutines' FlowCollector, under the name the frames use (CoroutineBody 14). */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
