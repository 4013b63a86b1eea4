package app.core

/**
 * Runtime permissions: check one, ask for one (with a rationale where needed), describe a group.
 */
interface PermissionApi {
    fun isGranted(permission: String): Boolean

    suspend fun requestPermission(permission: String): Boolean

    suspend fun requestPermissionStatus(permission: String): PermissionStatus

    fun getPermissionDescription(permissionGroup: String): CharSequence
}
