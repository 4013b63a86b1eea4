package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The icon pack a shared theme names, as it is written ([dralalio.launcher.theming.sharing.IconPackSurrogate]):
 * the system's own icons, or an installed pack by its package and display name.
 */
@Serializable
sealed class IconPackSerializer {
    @Serializable
    @SerialName("system")
    object System : IconPackSerializer()

    @Serializable
    @SerialName("installed")
    data class Installed(val packageName: String, val displayName: String) : IconPackSerializer()
}
