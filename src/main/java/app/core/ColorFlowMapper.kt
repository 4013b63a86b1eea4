package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Kind 2: maps each signal of [upstream] to the theme colour override of [owner]'s (kind 0) theme owner. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ColorFlowMapper(val kind: Int, val upstream: Flow<Any?>, val owner: AppWrapper) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit((owner.first as ThemeOwner).themeColorOverride) }
    }
}
