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

    override fun isPrivateSpace(): Boolean = inPrivateSpace

    override fun equals(other: Any?): Boolean =
        other is InstalledApp && other.componentName == componentName && other.itemUser == itemUser

    override fun hashCode(): Int = 31 * componentName.hashCode() + itemUser.hashCode()
}
