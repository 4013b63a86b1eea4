package dralalio.launcher.theming.sharing

import android.content.Context
import android.net.Uri
import androidx.sqlite.SQLiteConnection
import app.core.DatabaseQueryTask
import app.core.SqliteDatabase
import app.core.ThemeRecord
import app.core.WallpaperRecord
import app.core.ThemeMode
import app.core.ThemeRepository
import app.core.runInDatabase
import dralalio.launcher.savesystem.Database
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts the applied theme into a theme file, to keep ([export]) or to send ([share]), and takes
 * themes from theme files ([importFrom]). Theme files are written as [ThemeImporter] describes
 * them, so ThemeFileReader reads them back.
 */
class ThemeSharer(
    private val context: Context,
    private val importer: ThemeImporter,
    private val database: Database,
    private val appliedThemes: ThemeRepository,
) {
    /** Writes the applied theme's file into the app's exported themes and gives the theme. */
    suspend fun export(): Result<SharedTheme> = writeAppliedTheme(File(context.filesDir, EXPORT_DIR)).map { it.first }

    /** Writes the applied theme's file for sending and gives the file. */
    suspend fun share(): Result<File> = writeAppliedTheme(File(context.cacheDir, SHARE_DIR)).map { it.second }

    /**
     * The theme in the theme file at [uri]; it joins the user's themes (as imported), with its
     * wallpaper, unless a theme of its id is kept already.
     */
    suspend fun importFrom(uri: Uri): Result<SharedTheme> = withContext(Dispatchers.IO) {
        importer.read(uri).onSuccess { theme -> runInDatabase(database, false, true) { keep(it, theme) } }
    }

    private fun keep(connection: SQLiteConnection, theme: SharedTheme) {
        if (queryTheme(theme.themeId) != null) return
        database.snapshotDao().listener.insert(connection, ThemeRecord(
            theme.themeId, theme.wallpaperId, theme.iconPackPackageName, theme.iconPackDisplayName,
            theme.iconSizePercentage, theme.iconShapeId, theme.fontId, theme.preferHybridMode,
            theme.textColor?.ordinal, theme.themeColorOverride, theme.atAGlanceStyleUuid,
            theme.topPaddingPercentage, System.currentTimeMillis(), CREATION_REASON_IMPORTED, null,
        ))
        if (queryWallpaper(theme.wallpaperId) == null) {
            val statement = connection.prepare("INSERT INTO wallpaper (id, type, data, resource_id) VALUES (?, ?, ?, 0)")
            try {
                statement.bindText(1, theme.wallpaperId)
                statement.bindText(2, theme.wallpaperType)
                statement.bindText(3, theme.wallpaperData)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private suspend fun writeAppliedTheme(directory: File): Result<Pair<SharedTheme, File>> {
        val theme = try {
            appliedTheme()
        } catch (e: ThemeSharingException) {
            return Result.failure(e)
        } catch (e: Exception) {
            return Result.failure(ThemeSharingException.Error("Failed to read the applied theme", e))
        }
        return try {
            val file = withContext(Dispatchers.IO) { writeThemeFile(theme, directory) }
            Result.success(theme to file)
        } catch (e: Exception) {
            Result.failure(ThemeSharingException.Error("Failed to write theme file", e))
        }
    }

    /** The applied theme as a theme file carries it; fails when it cannot be put in a file. */
    private suspend fun appliedTheme(): SharedTheme {
        val applied = appliedThemes.findEntry().getOrThrow()
            ?: throw ThemeSharingException.Error("No theme is applied", null)
        val record = withContext(Dispatchers.IO) { queryTheme(applied.name) }
            ?: throw ThemeSharingException.Error("The applied theme ${applied.name} is not stored", null)
        val wallpaper = withContext(Dispatchers.IO) { queryWallpaper(record.wallpaperId) }
        if (wallpaper == null || wallpaper.type.equals(WALLPAPER_EXTERNAL, ignoreCase = true)) {
            throw ThemeSharingException.ExternalWallpaper()
        }
        if (record.fontId == SYSTEM_FONT_ID) {
            throw ThemeSharingException.SystemFont()
        }
        if (record.iconPackPackageName == ICON_PACK_STUDIO_PACKAGE) {
            throw ThemeSharingException.IconPackStudio()
        }
        return SharedTheme(
            themeId = record.themeId,
            wallpaperId = record.wallpaperId,
            wallpaperType = wallpaper.type,
            wallpaperData = wallpaper.data,
            iconPackPackageName = record.iconPackPackageName,
            iconPackDisplayName = record.iconPackDisplayName,
            iconSizePercentage = record.iconSizePercentage,
            iconShapeId = record.iconShapeId,
            fontId = record.fontId,
            preferHybridMode = record.preferHybridMode,
            textColor = record.textColorStrategy?.let { ThemeMode.values().getOrNull(it) },
            themeColorOverride = record.themeColorOverride,
            atAGlanceStyleUuid = record.atAGlanceStyleUuid,
            topPaddingPercentage = record.topPaddingPercentage,
        )
    }

    /**
     * Writes [theme] into [directory] as a theme file: the header ([ThemeImporter.MAGIC], the
     * version, three zero bytes), a random IV and the theme encrypted with AES-GCM (128-bit tag)
     * under the file format's key, the header authenticated with it.
     */
    private fun writeThemeFile(theme: SharedTheme, directory: File): File {
        val header = ByteArray(HEADER_SIZE)
        ThemeImporter.MAGIC.copyInto(header)
        header[ThemeImporter.MAGIC.size] = ThemeImporter.VERSION
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(KEY_SIZE), "AES"), GCMParameterSpec(TAG_BITS, iv))
        cipher.updateAAD(header)
        val cipherText = cipher.doFinal(importer.format.encodeToByteArray(SharedTheme.serializer(), theme))
        directory.mkdirs()
        val file = File(directory, theme.themeId + FILE_EXTENSION)
        file.outputStream().use { out ->
            out.write(header)
            out.write(iv)
            out.write(cipherText)
        }
        return file
    }

    /** The Theme row of [themeId], or null when it is not stored (DatabaseQueryTask 25). */
    private fun queryTheme(themeId: String): ThemeRecord? =
        DatabaseQueryTask(themeId, 25).invoke(SqliteDatabase(database.openHelper.writableDatabase)) as ThemeRecord?

    /** The wallpaper row [wallpaperId], or null when it is not stored (DatabaseQueryTask 28). */
    private fun queryWallpaper(wallpaperId: String): WallpaperRecord? =
        DatabaseQueryTask(wallpaperId, 28).invoke(SqliteDatabase(database.openHelper.writableDatabase)) as WallpaperRecord?

    companion object {
        /** The creation reason of the themes taken from theme files. */
        const val CREATION_REASON_IMPORTED = "imported"

        const val EXPORT_DIR = "exported_themes"
        const val SHARE_DIR = "shared_themes"
        const val FILE_EXTENSION = ".theme"
        const val HEADER_SIZE = 8
        const val IV_SIZE = 12
        const val TAG_BITS = 128

        /** The size of the file format's AES key; the key is all zero bytes, as the reader has it. */
        const val KEY_SIZE = 32

        /** The wallpaper type of a wallpaper another app set. */
        const val WALLPAPER_EXTERNAL = "External"

        /** The font id of the system's own font ("fnt_" + its family). */
        const val SYSTEM_FONT_ID = "fnt_system"

        /** The package Icon Pack Studio exports every pack under. */
        const val ICON_PACK_STUDIO_PACKAGE = "ginlemon.iconpackstudio.exported"
    }
}
