package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The [ScopedModel] of a list: each clicked item is passed on to whoever collects [clicks]. */
class ScopedModelImpl(coroutineScope: CoroutineScope) : ScopedModel(coroutineScope) {
    private val clickFlow = MutableSharedFlow<ClickItem>(extraBufferCapacity = 1)

    /** The clicked items, in click order. */
    val clicks: SharedFlow<ClickItem> get() = clickFlow

    override suspend fun onClick(item: ClickItem) {
        clickFlow.emit(item)
    }
}
