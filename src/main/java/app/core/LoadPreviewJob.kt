package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.collect

/**
 * The preview sheet's jobs (launched as coroutines (scope, continuation)), by [kind]: 4 shows in
 * [adapter] the preview items the sheet ([item], a [ColorGridItem]) holds as its settings, each
 * time they change, from the top of the list ([views]); [context] is the themed context they are
 * drawn in.
 */
class LoadPreviewJob(
    private val adapter: ItemAdapter,
    private val context: Context,
    private val item: GridItem,
    private val views: ViewRefs,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            4 -> (item as ColorGridItem).settings.collect { settings ->
                val items = (settings as? List<*>)?.filterIsInstance<PreviewItem>() ?: return@collect
                adapter.submit(items)
                (views.recyclerView as androidx.recyclerview.widget.RecyclerView).scrollToPosition(0)
            }
            else -> throw IllegalStateException("LoadPreviewJob: unknown kind $kind")
        }
    }
}
