package app.core

import androidx.core.content.ContextCompat
import dralalio.launcher.icon.IconShape
import kotlin.coroutines.Continuation

/** The icon of one option of the icon shape dialog: the shape's own icon ([iconRes]). */
class ShapePreviewLoader(
    @JvmField val iconRes: Int,
    @JvmField val source: IconPreviewSource,
    @JvmField val index: Int,
    @JvmField val shape: IconShape,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ContextCompat.getDrawable(source.context, iconRes)
}
