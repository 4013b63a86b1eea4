package app.core

import kotlin.coroutines.Continuation

/**
 * The icon of one option of an Anycons customisation dialog: a preview of the style being edited
 * with the option set (kinds 3 to 8: Material shade and thickness, Outline Chroma palette and
 * thickness, Outline fill and thickness).
 */
class OptionPreviewLoader(
    @JvmField val repository: ImageRepository,
    @JvmField val filter: DataHolder<*>,
    @JvmField val option: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StylePreview(emptyList<Any>(), AnyconsOptions.withOption(filter.value, option))
}
