package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Coroutines that fill a dialog's content view (launched as (scope, continuation)), by [kind]: 12
 * loads the content's image with [load] (a suspend lambda invoked with [view]), then shows it in
 * [imageView] with [text] in [textView] and fades [container] in.
 */
class UpdateRequest(
    private val container: View,
    private val load: CoroutineFunction,
    private val view: View,
    private val imageView: ImageView,
    private val textView: TextView,
    private val text: CharSequence,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            12 -> {
                container.alpha = 0f
                val image = suspendCoroutineUninterceptedOrReturn<Any?> { load.invoke(view, it) }
                imageView.setImageDrawable(image as? android.graphics.drawable.Drawable)
                textView.text = text
                container.animate().alpha(1f).setDuration(200L)
            }
            else -> throw IllegalStateException("UpdateRequest: unknown kind $kind")
        }
    }
}
