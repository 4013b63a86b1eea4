package app.core

import android.content.pm.PackageManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the system says about installed apps, for wallpaper requests. */
class PackageSource(private val packageManager: PackageManager) {
    /**
     * Whether the app [packageName] is blocked: the system has suspended it (as a device admin or
     * a focus mode does). An app that is not installed is not blocked; when the system can't
     * answer, the failure is a [WallpaperException.PersistenceError].
     */
    suspend fun isPackageBlocked(packageName: String): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            Result.success(packageManager.isPackageSuspended(packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            Result.success(false)
        } catch (e: RuntimeException) {
            Result.failure(WallpaperException.PersistenceError.PackageStateUnavailable(e))
        }
    }
}
