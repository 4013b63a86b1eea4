package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.util.FileSaver
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A request that updates something outside the running code; [kind] says what. Kind 4 saves a
 * file: [first] the context, [second] the file name, [third] the shared folder, [fourth] the
 * subfolder (or null), [fifth] the MIME type and [sixth] the writer of its content (see
 * [FileSaver.save]). Kind 12 fills a dialog's content view: [second] (a suspend lambda invoked
 * with [third], the content view) loads its image, which [fourth] (an ImageView) shows with the
 * text [sixth] in [fifth] (a TextView), and the container [first] fades in. [completion] is the
 * frame a compiled suspend lambda would complete into; each run starts afresh, so it is not kept.
 */
class UpdateRequest(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        when (kind) {
            4 -> FileSaver.save(
                first as Context,
                second as String,
                third as String,
                fourth as String?,
                fifth as String,
                sixth as (OutputStream) -> Unit,
            )
            12 -> {
                val container = first as View
                container.alpha = 0f
                val load = second as CoroutineFunction
                val image = suspendCoroutineUninterceptedOrReturn<Any?> { load.invoke(third, it) }
                (fourth as ImageView).setImageDrawable(image as? Drawable)
                (fifth as TextView).text = sixth as CharSequence
                container.animate().alpha(1f).setDuration(200L)
            }
            else -> throw IllegalStateException("No update of kind $kind")
        }
        return Unit
    }
}
