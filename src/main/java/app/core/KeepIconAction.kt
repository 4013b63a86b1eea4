package app.core

import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The icon pack dialog's "keep icon" button: the item keeps the icon pack's icon named [iconKey],
 * loaded through [packLoader] into the holder's icon.
 */
class KeepIconAction(
    @JvmField val holder: AbstractIconHolder,
    @JvmField val item: IconItem,
    @JvmField val iconKey: String,
    @JvmField val packLoader: IconPackLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : ButtonClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dialog: Any?, view: Any?, continuation: Any?): Any? =
        (suspend { keep() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun keep(): Any? {
        val icon = suspendCoroutineUninterceptedOrReturn<Any?> { packLoader.loadNamed(holder.context, it, iconKey) }
        if (icon is Drawable) {
            holder.iconCache = icon
        }
        return UnitValue.INSTANCE
    }
}
