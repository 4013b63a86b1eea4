package dralalio.launcher.theming.theming_ng.adapters.font

import android.content.Context
import app.core.AppScope
import app.core.FontDirectoryManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.core.context.GlobalContext

/**
 * Finds a font file the user added (by its file name) in the launcher's fonts directory.
 */
class UserFontFileResolver(val fileName: String) {

    /** The user's font file is gone (deleted, or never copied in). */
    class FontNotAvailable(val fileName: String) : Exception("Font file '$fileName' is not available")

    /** The font file, or a failure with [FontNotAvailable] when the directory has no such file. */
    suspend fun loadFile(scope: AppScope): Result<File> = scope.async(Dispatchers.IO) {
        // Runs in the app scope, so a look-up a closing screen started still finishes.
        val context = GlobalContext.get().get<Context>()
        val file = File(FontDirectoryManager(context).fontsDirectory, fileName)
        if (file.isFile) Result.success(file) else Result.failure(FontNotAvailable(fileName))
    }.await()
}
