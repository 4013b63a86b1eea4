package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The images of the items the launcher shows: which items there are, and their drawables. */
open class ImageRepository(@JvmField val context: Context) {
    /** The items that have an image here, in the order they are shown. */
    @JvmField
    val items: MutableList<ShortcutInfo3> = CopyOnWriteArrayList()

    /** The image of [item]: its icon (LauncherItem.loadIcon), or null when it has none. */
    suspend fun loadImage(item: ShortcutInfo3): Drawable? =
        suspendCoroutineUninterceptedOrReturn<Any?> { item.loadIcon(context, it) } as Drawable?
}
