package dralalio.launcher.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Saves files the user keeps (screenshots, exports) into a shared folder: through MediaStore into
 * the public folder from Android 10, else into the app's own folder of that kind.
 */
object FileSaver {
    /** A file could not be saved. */
    class FileSaveException(message: String, cause: Throwable?) : IOException(message, cause)

    /**
     * Saves [displayName] of [mimeType] into [directory] (an Environment.DIRECTORY_* name), in
     * [subfolder] of it when given; [writer] writes the content. Throws [FileSaveException] when
     * the file cannot be made or written.
     */
    @JvmStatic
    fun save(
        context: Context,
        displayName: String,
        directory: String,
        subfolder: String?,
        mimeType: String,
        writer: (OutputStream) -> Unit,
    ) {
        val relativePath = if (subfolder == null) directory else "$directory/$subfolder"
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val collection = if (directory == Environment.DIRECTORY_PICTURES) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                }
                val uri = resolver.insert(collection, values) ?: throw FileSaveException("Could not create $displayName", null)
                try {
                    val stream = resolver.openOutputStream(uri) ?: throw FileSaveException("Could not open $displayName", null)
                    stream.use(writer)
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                } catch (e: Exception) {
                    resolver.delete(uri, null, null)
                    throw e
                }
            } else {
                val base = context.getExternalFilesDir(directory) ?: throw FileSaveException("No storage for $displayName", null)
                val folder = if (subfolder == null) base else File(base, subfolder)
                if (!folder.isDirectory && !folder.mkdirs()) {
                    throw FileSaveException("Could not create ${folder.path}", null)
                }
                FileOutputStream(File(folder, displayName)).use(writer)
            }
        } catch (e: FileSaveException) {
            throw e
        } catch (e: Exception) {
            throw FileSaveException("Could not save $displayName", e)
        }
    }
}
