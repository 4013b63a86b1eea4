package dralalio.launcher.theming.sharing

import app.core.IconPackSerializer
import kotlinx.serialization.Serializable

/** The form an icon pack is written in when a theme is shared: which icons it is. */
@Serializable
data class IconPackSurrogate(val iconPack: IconPackSerializer)
