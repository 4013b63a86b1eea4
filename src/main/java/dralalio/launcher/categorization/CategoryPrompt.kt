package dralalio.launcher.categorization

import android.app.AlertDialog
import android.content.Context
import app.core.PromptResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the user about the app categories (their download for Anycons) in a dialog over [context]:
 * OK confirms, Cancel or closing the dialog declines.
 */
class CategoryPrompt(private val context: Context) {
    /**
     * Shows [message] and waits for the answer. A suspend function for frames: returns
     * COROUTINE_SUSPENDED and resumes [completion] with the [PromptResult].
     */
    fun show(message: String, completion: Continuation<PromptResult>): Any? =
        (suspend { withContext(Dispatchers.Main) { ask(message) } }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun ask(message: String): PromptResult = suspendCancellableCoroutine { continuation ->
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> continuation.resume(PromptResult(true)) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Every way of closing the dialog ends here; an answer already given is kept.
        dialog.setOnDismissListener {
            if (continuation.isActive) {
                continuation.resume(PromptResult(false))
            }
        }
        continuation.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }
}
