package app.core

import android.content.ComponentName

/** A launcher activity of one user profile: its component and the profile's user serial number. */
data class ComponentKey(val componentName: ComponentName, val serial: Long) {
    val packageName: String get() = componentName.packageName
}
