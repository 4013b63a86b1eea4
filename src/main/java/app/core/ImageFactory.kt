package app.core

import android.graphics.Bitmap

/** Makes images to draw into. */
object ImageFactory {
    /** A transparent image of the given pixel size; config 1 keeps only alpha, 0 full colour. */
    @JvmStatic
    fun create(width: Int, height: Int, config: Int): ImageBitmapHandle =
        ImageBitmapHandle(Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1),
            if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))
}
