/*
 * Loads a shortcut's wallpaper bitmap, first from a stored image blob in the database and
 * otherwise by building it on a separate dispatcher. A freshly built image is saved in the
 * background. Each class is a suspend function of a CoroutineScope, so it can be passed directly
 * as a coroutine body. DatabaseTaskRunner runs a DatabaseTask on its context, and
 * ThemeColorsApplier forwards its fields to ThemeManager.applyColors.
 */
package app.core

import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.UserManager
import androidx.room.util.performBlocking
import app.core.bPn8cMtE9oKrIBoyCsQI6inUKouPo
import dralalio.launcher.icon.IconShape
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.WallpaperColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DatabaseTaskRunner(
    private val context: CoroutineContext,
    private val database: AppDatabase,
    private val useCache: Boolean,
    private val highQuality: Boolean,
    private val action: Action,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // withContext suspends the caller until DatabaseTask finishes on the given context, then
        // returns that task's value.
        return withContext(
            context,
            DatabaseTask(database, useCache, highQuality, action),
        )
    }
}

class WallpaperLoader(
    private val skipCache: Boolean,
    private val request: WallpaperRequest,
    private val item: ShortcutItem,
    private val variant: Boolean,
) : suspend (CoroutineScope) -> WallpaperBitmap? {

    override suspend fun invoke(scope: CoroutineScope): WallpaperBitmap? {
        // Try the stored image first unless it is to be skipped
        if (!skipCache) {
            val id = item.info.id
            val database = request.storage.database
            // If the UserManager service is unavailable, the serial falls back to 0L. The serial
            // is part of the lookup key, together with the item id and package name.
            val user = request.context.getSystemService(UserManager::class.java)?.getSerialNumberForUser(item.user) ?: 0L
            val bs: ByteArray? = try {
                // The variant flag changes the second query argument from 13 to 15, so the two
                // variants are stored under different keys.
                if (variant) {
                    performBlocking(database, true, false, CachedBlobQuery(id, 15, item.packageName, user)) as ByteArray?
                } else {
                    performBlocking(database, true, false, CachedBlobQuery(id, 13, item.packageName, user)) as ByteArray?
                }
            } catch (e: SQLException) {
                ErrorReporter.report(e)
                null
            }
            var cached: WallpaperBitmap? = null
            // An empty blob is skipped. Undecodable data yields a null bitmap, whether
            // decodeByteArray returns null or throws IllegalArgumentException.
            if (bs != null && bs.isNotEmpty()) {
                val bitmap: Bitmap? = try {
                    BitmapFactory.decodeByteArray(bs, 0, bs.size, null)
                } catch (e: IllegalArgumentException) {
                    null
                }
                cached = bitmap?.let { WallpaperBitmap(it) }
            }
            // Only a successfully decoded bitmap ends the load early. Any other outcome continues
            // exactly as when skipCache is set.
            if (cached != null) {
                return cached
            }
        }
        val bestPalette = (request.config as RepositoryHolder).load()
        val shape = IconShape.current()
        // dispatcher the image is built on
        val result = withContext(
            bPn8cMtE9oKrIBoyCsQI6inUKouPo.szRaOYk1SsGxRkFQ2p,
            WallpaperLoaderBody(item, request, bestPalette, shape, variant, skipCache),
        ) as WallpaperBitmap?
        if (result != null && !skipCache) {
            // The save runs in the caller's scope without being awaited, so the bitmap is returned
            // before storage finishes. When skipCache is set, the built image is never written
            // back.
            scope.launch(block = ShortcutSaveBody(result, item, variant, request))
        }
        return result
    }
}

class ThemeColorsApplier(
    private val themeManager: ThemeManager,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val value: Int?,
    private val palette: WallpaperColorPalette,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        themeManager.applyColors(firstFlag, secondFlag, value, palette)
    }
}
