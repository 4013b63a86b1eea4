package app.core

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Label and icon of a permission group, as the package manager describes it (null where unknown).
 */
open class PermissionGroupDetails(val label: CharSequence?, val icon: Drawable?) {
    companion object {
        fun load(packageManager: PackageManager, group: String): PermissionGroupDetails {
            val info = try {
                packageManager.getPermissionGroupInfo(group, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            return PermissionGroupDetails(info?.loadLabel(packageManager), info?.loadIcon(packageManager))
        }
    }
}

/**
 * The content of the dialog that explains why a permission group is needed.
 */
class PermissionRationale(val group: PermissionGroupDetails, val description: CharSequence)
