package app.core

import android.content.Context
import dralalio.launcher.util.FileSaver
import kotlinx.coroutines.CoroutineScope
import java.io.OutputStream
import kotlin.coroutines.Continuation

/**
 * A request that updates something outside the running screen; [kind] says what. Kind 4 saves a
 * file: [first] the context, [second] the file name, [third] the shared folder, [fourth] the
 * subfolder (or null), [fifth] the MIME type and [sixth] the writer of its content (see
 * [FileSaver.save]). [completion] is the frame a compiled suspend lambda would complete into;
 * each run starts afresh, so it is not kept.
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
            else -> throw IllegalStateException("No update of kind $kind")
        }
        return Unit
    }
}
