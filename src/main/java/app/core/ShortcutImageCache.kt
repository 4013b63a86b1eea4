package app.core

import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.UserManager
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.icon.IconShape
import dralalio.launcher.theming.WallpaperColorPalette
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream

/** The Shortcut table's column a cached item image is kept in, by its position in the table (13 or 15). */
internal fun shortcutImageColumn(position: Int): String = when (position) {
    13 -> "icon"
    15 -> "original_icon"
    else -> throw IllegalArgumentException("No image column at position $position")
}

/**
 * Reads the cached image (PNG bytes) of the shortcut [shortcutId] of [packageName] in the user
 * profile of serial [user] from the Shortcut table's column at [position] (13 the shaped image,
 * 15 the original one); null when there is none.
 */
class CachedBlobQuery(
    private val shortcutId: String,
    private val position: Int,
    private val packageName: String,
    private val user: Long,
) : (SQLiteConnection) -> ByteArray? {
    override fun invoke(connection: SQLiteConnection): ByteArray? {
        val column = shortcutImageColumn(position)
        connection.prepare(
            "SELECT `$column` FROM `Shortcut` WHERE `shortcut_id` = ? AND `package_name` = ? AND `user` = ? LIMIT 1",
        ).use { statement ->
            statement.bindText(1, shortcutId)
            statement.bindText(2, packageName)
            statement.bindLong(3, user)
            return if (statement.step() && !statement.isNull(0)) statement.getBlob(0) else null
        }
    }
}

/**
 * Where a wallpaper request's colours come from: the theme manager. [load] gives the palette of
 * the current wallpaper.
 */
class RepositoryHolder(private val themeManager: ThemeManagerHolder) {
    fun load(): WallpaperColorPalette? =
        (themeManager as dralalio.launcher.theming.ThemeManagerImpl).currentWallpaperPalette
}

/**
 * Builds the image of [item]: its icon as the app publishes it, the original one when [variant],
 * else cut to [shape] over the wallpaper's primary colour from [palette]. Null when the app no
 * longer publishes the shortcut or its icon can't be read.
 */
class WallpaperLoaderBody(
    private val item: ShortcutItem,
    private val request: WallpaperRequest,
    private val palette: WallpaperColorPalette?,
    private val shape: IconShape,
    private val variant: Boolean,
    private val skipCache: Boolean,
) : suspend (CoroutineScope) -> WallpaperBitmap? {

    override suspend fun invoke(scope: CoroutineScope): WallpaperBitmap? {
        val context = request.context
        val launcherApps = context.getSystemService(LauncherApps::class.java) ?: return null
        val density = context.resources.displayMetrics.densityDpi
        val icon: Drawable = try {
            val query = LauncherApps.ShortcutQuery()
                .setPackage(item.packageName)
                .setShortcutIds(listOf(item.id))
                .setQueryFlags(
                    LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or
                        LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST,
                )
            val info = launcherApps.getShortcuts(query, item.user)?.firstOrNull() ?: return null
            launcherApps.getShortcutIconDrawable(info, density) ?: return null
        } catch (e: SecurityException) {
            return null
        } catch (e: IllegalStateException) {
            return null
        }
        val size = context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!variant) {
            val bounds = RectF(0f, 0f, size.toFloat(), size.toFloat())
            val path = Path()
            when (shape) {
                IconShape.CIRCLE -> path.addOval(bounds, Path.Direction.CW)
                IconShape.SQUIRCLE -> path.addRoundRect(bounds, size * 0.35f, size * 0.35f, Path.Direction.CW)
                IconShape.ROUNDED_SQUARE -> path.addRoundRect(bounds, size * 0.2f, size * 0.2f, Path.Direction.CW)
            }
            canvas.clipPath(path)
            if (palette != null) canvas.drawColor(palette.primary)
        }
        icon.setBounds(0, 0, size, size)
        icon.draw(canvas)
        return WallpaperBitmap(bitmap)
    }
}

/**
 * Stores [image] as the cached image of [item] in the Shortcut table (the original image's
 * column when [variant]), for the rows of that shortcut in the item's user profile.
 */
class ShortcutSaveBody(
    private val image: WallpaperBitmap,
    private val item: ShortcutItem,
    private val variant: Boolean,
    private val request: WallpaperRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = ByteArrayOutputStream().use { stream ->
            image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
        val userManager = request.context.getSystemService(UserManager::class.java)
        val user = userManager?.getSerialNumberForUser(item.user) ?: 0L
        val column = shortcutImageColumn(if (variant) 15 else 13)
        performBlocking(request.storage.database, false, true) { connection: SQLiteConnection ->
            connection.prepare(
                "UPDATE `Shortcut` SET `$column` = ? WHERE `shortcut_id` = ? AND `package_name` = ? AND `user` = ?",
            ).use { statement ->
                statement.bindBlob(1, bytes)
                statement.bindText(2, item.id)
                statement.bindText(3, item.packageName)
                statement.bindLong(4, user)
                statement.step()
            }
        }
    }
}

/**
 * Runs [action] (a DAO body taking the connection) on [database], read-only when [readOnly], in a
 * transaction when [inTransaction], as Room's performSuspending does.
 */
class DatabaseTask(
    private val database: AppDatabase,
    private val readOnly: Boolean,
    private val inTransaction: Boolean,
    private val action: Action,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        androidx.room.util.performSuspending(database, readOnly, inTransaction) { connection: SQLiteConnection ->
            action.invoke(connection)
        }
}
