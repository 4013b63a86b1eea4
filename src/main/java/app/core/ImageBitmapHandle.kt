package app.core

import android.graphics.Bitmap

/** A bitmap drawn into; [config] is 0 for full colour (ARGB_8888) and 1 for alpha only (ALPHA_8). */
class ImageBitmapHandle(val bitmap: Bitmap) {
    fun config(): Int = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}
