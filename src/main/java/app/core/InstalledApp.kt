package app.core

import android.content.ComponentName
import android.os.UserHandle

/**
 * An app of the drawer: a launchable activity of a user profile, with its label and whether the
 * profile is the private space. Two apps are equal when they name the same activity and user.
 */
class InstalledApp(
    componentName: ComponentName,
    user: UserHandle,
    label: String,
    private val inPrivateSpace: Boolean,
) : AppEntry(componentName, user, label) {

    val componentName: ComponentName get() = iconKey

    /** The id of the app's App row; 0 while it has none. */
    var rowId: Int = 0

    override fun isPrivateSpace(): Boolean = inPrivateSpace

    /** Whether the app needs its profile unlocked to be picked: an app of the private space. */
    fun isRestricted(): Boolean = inPrivateSpace

    /** Whether the app is installed (1); LauncherApps lists only installed apps. */
    val installState: Int get() = 1

    override fun equals(other: Any?): Boolean =
        other is InstalledApp && other.componentName == componentName && other.itemUser == itemUser

    override fun hashCode(): Int = 31 * componentName.hashCode() + itemUser.hashCode()
}
