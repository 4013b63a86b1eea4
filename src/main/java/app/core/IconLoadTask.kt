package app.core

import kotlin.coroutines.Continuation

/**
 * Loads an item's icon when the icon pack dialog is created (kind 1: its default icon, the one
 * shown without the icon pack), keeping it as the holder's fallback icon.
 */
class IconLoadTask(
    @JvmField val holder: AbstractIconHolder,
    @JvmField val iconKey: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val icon = holder.loadFallbackIcon(holder.context)
        holder.fallbackIcon = icon
        return icon
    }
}
