package dralalio.launcher.backend.categorization.model

import kotlinx.serialization.Serializable

/**
 * One custom icon the user picked for an app, as it is sent to the categorization server: the
 * position of the pick among the offered icons, the app's component, and the picked icon (its
 * uri, the title and subtitle it was offered with, and the tag of the list it came from).
 */
@Serializable
data class CustomIconInfo(
    val index: Int,
    val packageName: String,
    val className: String,
    val uri: String,
    val title: String?,
    val subtitle: String?,
    val tag: String?,
)
