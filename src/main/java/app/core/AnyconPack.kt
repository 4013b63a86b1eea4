package app.core

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The Anycons icon pack in use, as its id names it (CoroutineBody 5 draws its icons). */
typealias AnyconPack = AnyconsIconPack

/**
 * Draws the Anycons icon of the app [iconKey] names, [size] px square. With no artwork of its own
 * here, the pack draws the app's own icon, which [request] (a suspend function with no argument)
 * loads: a [shaped] adaptive icon is drawn from its unmasked layers, so that the shape cut from it
 * later takes the whole square; any other icon keeps its own outline. Null when the app has no
 * icon. A suspend function for frames: returns the Drawable or COROUTINE_SUSPENDED, and resumes
 * [completion] with it later.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AnyconsIconPack.loadIcon(
    iconKey: ComponentName,
    request: Function1<Any?, Any?>,
    size: Int,
    shaped: Boolean,
    completion: Continuation<*>,
): Any? = (suspend {
    val icon = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> request.invoke(continuation) } as Drawable?
    icon?.let { drawAnycon(it, size, shaped) }
}).startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)

private fun drawAnycon(icon: Drawable, size: Int, shaped: Boolean): Drawable {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    if (shaped && icon is AdaptiveIconDrawable) {
        // The layers reach a quarter of the size past each edge, as AdaptiveIconDrawable lays them.
        val layers = LayerDrawable(listOfNotNull(icon.background, icon.foreground).toTypedArray())
        layers.setBounds(-size / 4, -size / 4, size + size / 4, size + size / 4)
        layers.draw(Canvas(bitmap))
    } else {
        icon.setBounds(0, 0, size, size)
        icon.draw(Canvas(bitmap))
    }
    return BitmapDrawable(null, bitmap)
}
