package dralalio.launcher.theming.sharing

import android.content.Context
import android.net.Uri
import app.core.ThemeSerialFormat

/**
 * Reads theme files: [MAGIC] and a version byte (1) open the file's 8-byte header, then come a
 * 12-byte IV and the AES-GCM encrypted theme ([format] bytes of a [SharedTheme]), the header
 * authenticated with it.
 */
class ThemeImporter(@JvmField val context: Context, @JvmField val format: ThemeSerialFormat) {
    /**
     * The theme in the file at [uri]. The reading itself is ThemeFileReader's case 18, which is not
     * part of this build yet; until it is, every import fails with this error.
     */
    fun read(uri: Uri): Result<SharedTheme> =
        Result.failure(ThemeSharingException.Error("Reading theme files is not available in this build: $uri", null))

    companion object {
        /** The first bytes of every theme file. */
        @JvmField
        val MAGIC = byteArrayOf('L'.code.toByte(), 'T'.code.toByte(), 'H'.code.toByte(), 'F'.code.toByte())

        /** The version of the theme file format written. */
        const val VERSION: Byte = 1
    }
}
