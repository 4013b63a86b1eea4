package app.core

import dralalio.launcher.theming.wallpaper.WallpaperException

class WallpaperAccessChecker(
    private val wallpaperSource: WallpaperSource,
    private val packageSource: PackageSource
) {
    /**
     * Evaluates the given request.
     *
     * @return `true` only if the package is not blocked, the target entry is not visible and neither
     * the owner's nor the caller's policy is enabled; `false` otherwise or on a persistence error
     */
    suspend fun isAllowed(request: WallpaperRequest): Boolean {
        // Any one of the four conditions denies access; a missing entry counts as not visible.
        return packageSource.isPackageBlocked(request.packageName).fold(
            onSuccess = { isPackageBlocked ->
                val entry = wallpaperSource.repository.getEntryByPackage(request.target.packageName)
                val targetVisible = entry?.isVisible() ?: false
                val ownerPermits = request.owner.policy.isEnabled()
                val requesterPermits = request.caller.policy.isEnabled()

                !(
                    isPackageBlocked ||
                        targetVisible ||
                        ownerPermits ||
                        requesterPermits
                    )
            },
            onFailure = { e ->
                ErrorLogger.report(e as WallpaperException.PersistenceError)
                false
            },
        )
    }
}
