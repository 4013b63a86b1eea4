package app.core

import android.content.Context
import kotlin.math.roundToInt

/** A dimension resource in dp (its pixel size divided by the screen density). */
fun Context.getDimension(id: Int): Float =
    resources.getDimension(id) / resources.displayMetrics.density

/** A dimension resource in whole pixels, as [android.content.res.Resources.getDimensionPixelSize]. */
fun Context.getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

/** This many dp in whole pixels on [context]'s screen (rounded). */
fun Float.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
