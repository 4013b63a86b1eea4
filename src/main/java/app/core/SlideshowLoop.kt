/*
 * Runs one of two jobs, picked by the kind that each public constructor fixes. The slideshow path
 * loads an item list off the main flow, then loops forever over it: it starts the next image load,
 * waits, shows the item's identifier and drawable, and fades both views in and then out. The
 * guarded path locks the guard's mutex and checks the ticket against the active token. If they
 * match it executes the action, and if not it reports the stored error.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import app.core.SlideshowState as ImageSource
import kotlinx.coroutines.CoroutineScope as ItemSource
import kotlin.coroutines.Continuation

// kind 0 cycles the loaded items through the text and image views;
// kind 1 runs the action under the guard's lock while the ticket's token is still the active one.
class SlideshowLoop private constructor(
    private val kind: Int,
    private val textView: TextView?,
    private val imageView: ImageView?,
    private val loader: ImageRepository?,
    private val provider: ImageSource?,
    private val cache: Map<*, *>?,
    private val guard: TokenGuard?,
    private val ticket: TokenTicket?,
    private val action: PendingAction?,
    private val error: IllegalStateException?
) : suspend (ItemSource) -> Unit {
    /**
     * Builds the slideshow kind. Only the view, loader, provider and cache fields are set, so the
     * guarded path would fail on its null fields.
     */
    constructor(
        textView: TextView,
        imageView: ImageView,
        loader: ImageRepository,
        provider: ImageSource,
        cache: Map<*, *>
    ) : this(0, textView, imageView, loader, provider, cache, null, null, null, null)

    /** The slideshow as the grid item starts it: [completion] is the launch's frame, not kept. */
    constructor(
        textView: TextView,
        imageView: ImageView,
        loader: ImageRepository,
        provider: ImageSource,
        cache: Map<*, *>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(textView, imageView, loader, provider, cache)

    /**
     * Builds the guarded kind, leaving every slideshow field null.
     */
    constructor(
        guard: TokenGuard,
        ticket: TokenTicket,
        action: PendingAction,
        error: IllegalStateException
    ) : this(1, null, null, null, null, null, guard, ticket, action, error)

    override suspend operator fun invoke(listener: ItemSource): Unit {
        if (kind != 0) {
            val mutex = guard!!.mutex
            mutex.lock()
            try {
                if (ticket!!.token != guard.activeToken) {
                    ErrorReporter.report(error!!)
                } else {
                    action!!.execute()
                }
            } finally {
                // Unlocking in finally releases the mutex even when execute or report throws.
                mutex.unlock(null)
            }
            return Unit
        }
        val items = switchContext(LoadOptions.dispatcher, ItemListTask(loader!!, null, 6)) as List<*>
        // An empty list ends the run here, since the modulo below would otherwise divide by zero.
        if (items.isEmpty()) return Unit
        var index = 0
        while (true) {
            // The index wraps over the list: with 3 items, index 3 shows item 0 again.
            val currentItem = items[index % items.size] as ShortcutInfo3
            val pendingLoad = listener.startTask(
                WorkerContext.shared,
                block = DispatcherHolder(loader, provider!!, cache!!, currentItem, null, 3)
            )
            // The load runs during this pause, and fetch then waits for whatever remains of it.
            DelayHelper.delay(600)
            val bitmap = pendingLoad.fetch() as Drawable
            textView!!.text = currentItem.identifier
            imageView!!.setImageDrawable(bitmap)
            index += 1
            imageView.animate().alpha(1f).setInterpolator(InterpolatorConstants.ENTER).setDuration(300)
            textView.animate().alpha(1f).setInterpolator(InterpolatorConstants.ENTER).setDuration(300)
            DelayHelper.delay(1200)
            imageView.animate().alpha(0f).setInterpolator(InterpolatorConstants.EXIT).setDuration(250)
            val textFadeOut = textView.animate().alpha(0f).setInterpolator(InterpolatorConstants.EXIT).setDuration(250)
            // Both fade-outs last 250 ms, so waiting on the text one also covers the image before
            // the next item.
            AnimationAwait.await(textFadeOut)
        }
    }
}
