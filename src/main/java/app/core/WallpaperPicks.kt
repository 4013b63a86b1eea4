package app.core

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpaper.management.WallpaperController
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The user's own wallpapers: an image picked from the gallery (read upright by ThemeFileReader 17)
 * or a colour picked in the colour grids ([showColors], WallpaperColorGridBinder) is saved as a
 * user wallpaper ([WallpaperFileSaver], the wallpaper table), set as the system wallpaper
 * ([WallpaperSetter]), the system's id of it kept ([WallpaperPersistCoroutine]) and its colours
 * applied to the launcher.
 */
object WallpaperPicks {
    /** The wallpaper type of the user's own wallpapers, whose data is their file in user_wallpapers. */
    const val TYPE_USER = "User"

    /** The colours the static grid offers. */
    private val STATIC_COLORS = listOf(
        0xff000000.toInt(), 0xff263238.toInt(), 0xff37474f.toInt(), 0xff455a64.toInt(), 0xff1a237e.toInt(), 0xff0d47a1.toInt(),
        0xff1565c0.toInt(), 0xff00695c.toInt(), 0xff2e7d32.toInt(), 0xff827717.toInt(), 0xffe65100.toInt(), 0xffb71c1c.toInt(),
        0xff880e4f.toInt(), 0xff4a148c.toInt(), 0xff3e2723.toInt(), 0xff9e9e9e.toInt(), 0xfff5f5f5.toInt(), 0xffffffff.toInt(),
    )

    /** Sets the image at [uri] as the wallpaper; gives its file, or why it failed. */
    suspend fun setImage(context: Context, uri: Uri): Result<File> =
        runCatching { readImage(context, uri) }.fold({ set(context, it) }, { Result.failure(it) })

    /** The image at [uri], upright; fails when it can't be read. */
    suspend fun readImage(context: Context, uri: Uri): Bitmap = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        val read = ThemeFileReader(WallpaperImporter(context), WallpaperRequest(context, uri), null, 17) as suspend CoroutineScope.() -> Any?
        read(this) as Bitmap? ?: throw IllegalArgumentException("The image can't be read")
    }

    /** Sets a wallpaper of [color], as big as the screen. */
    suspend fun setColor(context: Context, color: Int): Result<File> {
        val metrics = context.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(maxOf(metrics.widthPixels, 1), maxOf(metrics.heightPixels, 1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        return set(context, bitmap)
    }

    /** Saves [bitmap] as a user wallpaper and puts it in [use], handing its file to [kept]. */
    suspend fun set(context: Context, bitmap: Bitmap, kept: suspend (File) -> Unit = {}): Result<File> = runCatching {
        val database: Database = KoinJavaComponent.get(Database::class.java)
        val (id, file) = withContext(Dispatchers.IO) {
            val id = "wlp_" + UUID.randomUUID()
            val directory = File(context.filesDir, "user_wallpapers")
            directory.mkdirs()
            val file = File(directory, "$id.png")
            @Suppress("UNCHECKED_CAST")
            val save = WallpaperFileSaver(bitmap, file, null) as suspend CoroutineScope.() -> Any?
            (save(this) as Result<*>).exceptionOrNull()?.let { throw it }
            runInDatabase(database, false, true) { connection ->
                val statement = connection.prepare("INSERT INTO wallpaper (id, type, data, resource_id) VALUES (?, ?, ?, 0)")
                try {
                    statement.bindText(1, id)
                    statement.bindText(2, TYPE_USER)
                    statement.bindText(3, file.name)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            id to file
        }
        use(context, id, file, kept).getOrThrow()
    }

    /**
     * Sets the user wallpaper [id], kept in [file], as the system wallpaper (home and lock screen),
     * keeps which system wallpaper it is, hands [file] to [kept], then has the launcher take its colours.
     */
    suspend fun use(context: Context, id: String, file: File, kept: suspend (File) -> Unit = {}): Result<File> = runCatching {
        val database: Database = KoinJavaComponent.get(Database::class.java)
        val success = withContext(Dispatchers.IO) {
            val outcome = (WallpaperSetter(WallpaperController(context), file, DisplayInfo(), WallpaperConfig(id)).manager() as SetResult).outcome
            if (outcome is FontErrorResult) throw outcome.error
            val success = outcome as WallpaperSuccess
            val source = WallpaperSource(database.itemStore(), null, KoinJavaComponent.get(SharedPreferences::class.java))
            @Suppress("UNCHECKED_CAST")
            val persist = WallpaperPersistCoroutine(success, source, null) as suspend CoroutineScope.() -> Any?
            (persist(this) as Result<*>).exceptionOrNull()?.let { throw it }
            success
        }
        kept(file)
        (KoinJavaComponent.get(ThemeManagerHolder::class.java) as ThemeManager).applyColors(true, false, success.attempt, null)
        file
    }

    /** The file of the user wallpaper [id] (its wallpaper row, DatabaseQueryTask 28); null for a wallpaper of another type or none. */
    @JvmStatic
    fun userFile(context: Context, id: String): File? {
        val database: Database = KoinJavaComponent.get(Database::class.java)
        val kept = DatabaseQueryTask(id, 28).invoke(SqliteDatabase(database.openHelper.readableDatabase)) as WallpaperRecord?
        return if (kept?.type == TYPE_USER) File(File(context.filesDir, "user_wallpapers"), kept.data) else null
    }

    /**
     * The colour grids: the wallpaper's own colours, then the static ones (WallpaperColorGridBinder);
     * a picked colour becomes the wallpaper ([ColorSource] kind 5).
     */
    fun showColors(activity: AppCompatActivity) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_content_wallpaper_colors, null)
        val colors = activity.getSystemService(WallpaperManager::class.java)?.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)
        val systemColors = ArrayList<Int>()
        if (colors != null) {
            systemColors.add(colors.primaryColor.toArgb())
            colors.secondaryColor?.let { systemColors.add(it.toArgb()) }
            colors.tertiaryColor?.let { systemColors.add(it.toArgb()) }
        }
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.wallpaper_colors_title).setView(view)
            .setNegativeButton(R.string.button_cancel, null).show()
        val grid = ColorGridItem(activity)
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val mode = if (night == Configuration.UI_MODE_NIGHT_YES) 1 else 0
        WallpaperColorGridBinder(systemColors, ArrayList(STATIC_COLORS), LinkedHashMap<Int, Any>(), ArrayList<Any>(), mode,
            ColorChangeListener(-1), ColorSource(ColorPick(activity, dialog), null, 5)).invoke(grid, view)
    }

    /** Where a colour picked in the grids goes: it becomes the wallpaper and the grids close. */
    class ColorPick(private val activity: AppCompatActivity, private val dialog: AlertDialog) {
        fun pick(color: Int) {
            dialog.dismiss()
            activity.lifecycleScope.launch { finish(activity, setColor(activity, color)) }
        }
    }

    /** The screen ends once the wallpaper is set; a failure is told. */
    fun finish(activity: AppCompatActivity, result: Result<File>) {
        result.onSuccess { activity.finish() }.onFailure { error ->
            ErrorReporter.report(error.toString(), error)
            android.widget.Toast.makeText(activity, R.string.error_unknown, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
