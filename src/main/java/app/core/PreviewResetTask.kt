package app.core

import kotlin.coroutines.Continuation

/**
 * Makes the preview of an Anycons customisation dialog (kind 0 Material, 1 Outline Chroma, 2
 * Outline): the apps' icons in the style being edited ([filter]'s value).
 */
class PreviewResetTask(
    @JvmField val repository: ImageRepository,
    @JvmField val apps: Collection<*>,
    @JvmField val filter: DataHolder<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StylePreview(apps, filter.value)
}
