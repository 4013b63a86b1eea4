/*
 * Runs one of four suspend bodies chosen by kind, reading source and extra as that body's inputs.
 * Kind 0 runs a write job for a buffer on the page store's dispatcher, then loads page step; kind
 * 1 collects a list provider's flow; kind 2 asks an item provider to load items; any other kind
 * slides a button up into a highlight view. The secondary constructors fix kinds 2 and 3, so kinds
 * 0 and 1 come only through the primary constructor.
 */
package app.core

import android.view.View
import android.widget.TextView
import java.nio.ByteBuffer
import app.core.PageWriteTask as LauncherJob

// kind selects which of the coroutine bodies merged into this class runs.
class FloatingViewAnimator(
    private val step: Int,
    private val kind: Int,
    private val source: Any?,
    private val extra: Any?,
) {
    /**
     * Fixes kind 2, keeping the loader as source and the list as extra.
     */
    constructor(itemLoader: ItemLoader, items: List<*>, step: Int) : this(step, 2, itemLoader, items)

    constructor(highlightView: PurchaseHighlightView) : this(0, 3, null, highlightView)

    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                val ps = source as PageSource
                val buffer = extra as ByteBuffer
                LoadGateway.runWith(
                    ps.store.dispatcher,
                    LauncherJob(buffer, ps.store, step, null)
                )
                // Called only after runWith returns, so the page load follows the buffer write
                // job.
                PageSource.loadPage(ps, step)
                return kotlin.Unit
            }
            1 -> {
                val cs = source as ContentSource
                val task = extra as CoroutineTask
                val provider = cs.provider as ListProvider
                val holder = cs.holder as FlowHolder
                val body = CoroutineBody(cs, task, null, 17)
                ScopeRunner.runScoped(
                    FlowCollectorTask(step, provider, body, holder, null)
                )
                return kotlin.Unit
            }
            2 -> {
                val il = source as ItemLoader
                val items = extra as List<*>
                val provider = il.provider
                val consumer = LoadAction(il, step, 0)
                (provider as ItemProvider).loadItems(items, consumer)
                return kotlin.Unit
            }
            else -> {
                val highlightView = extra as PurchaseHighlightView
                val animator = highlightView.expandAnimator
                val container = highlightView.container
                val covered = highlightView.buttonView
                var label: TextView? = highlightView.findLabel()

                label?.let {
                    // The label's elevation is dropped while the button slides, and the label goes
                    // to applyHighlightElevation only after the pause.
                    it.setElevation(0.0f)
                }
                // Start the covered view just below the container, then slide it up into place.
                covered.y = container.height.toFloat()
                covered.visibility = View.VISIBLE
                // The target y puts the button's bottom edge on the container's: with a 300 px
                // container and an 80 px button, the button slides from 300 to 220.
                animator.animateTo(container.height - covered.height)
                AnimatorAwaiter.awaitEnd(animator)

                val pause = DurationConverter.toDuration(400, TimeScale.MILLISECONDS)
                DelayHelper.delayFor(pause)

                if (label != null) {
                    highlightView.label = label
                    highlightView.applyHighlightElevation(label)
                }
                return kotlin.Unit
            }
        }
    }
}
