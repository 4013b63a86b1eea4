package app.core

import kotlin.coroutines.Continuation

/** Makes the preview of the icon shape dialog: the apps' icons cut to the shape picked ([filter]'s value). */
class ShapePreviewResetTask(
    @JvmField val repository: ImageRepository,
    @JvmField val apps: Collection<*>,
    @JvmField val filter: DataHolder<*>,
    @JvmField val settings: ShapeSettings,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StylePreview(apps, filter.value)
}
