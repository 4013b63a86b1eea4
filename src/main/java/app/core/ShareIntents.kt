package app.core

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Intents that hand a file to other apps. */
object ShareIntents {
    /**
     * An ACTION_SEND intent offering [file] through the app's file provider, with read access
     * granted; [mimeType] defaults to any type.
     */
    @JvmStatic
    fun createShareIntent(context: Context, file: File, mimeType: String?): Intent {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(Intent.ACTION_SEND)
            .setType(mimeType ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** An ACTION_SEND intent offering [shareFile] (as [createShareIntent] does) with [message] as its text. */
    @JvmStatic
    fun createShareIntent(context: Context, shareFile: File, message: CharSequence): Intent =
        createShareIntent(context, shareFile, null as String?).putExtra(Intent.EXTRA_TEXT, message)
}
