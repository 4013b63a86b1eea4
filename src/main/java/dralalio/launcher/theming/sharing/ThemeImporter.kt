package dralalio.launcher.theming.sharing

import android.content.Context
import android.net.Uri
import app.core.ThemeFileReader
import app.core.ThemeSerialFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Reads theme files: [MAGIC] and a version byte (1) open the file's 8-byte header, then come a
 * 12-byte IV and the AES-GCM encrypted theme ([format] bytes of a [SharedTheme]), the header
 * authenticated with it.
 */
class ThemeImporter(@JvmField val context: Context, @JvmField val format: ThemeSerialFormat) {
    /** The theme in the file at [uri], or why it could not be read (ThemeFileReader 18 reads it). */
    @Suppress("UNCHECKED_CAST")
    suspend fun read(uri: Uri): Result<SharedTheme> =
        coroutineScope(ThemeFileReader(this@ThemeImporter, uri, null, 18) as suspend CoroutineScope.() -> Any?) as Result<SharedTheme>

    companion object {
        /** The first bytes of every theme file. */
        @JvmField
        val MAGIC = byteArrayOf('L'.code.toByte(), 'T'.code.toByte(), 'H'.code.toByte(), 'F'.code.toByte())

        /** The version of the theme file format written. */
        const val VERSION: Byte = 1
    }
}
