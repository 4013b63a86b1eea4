package app.core

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * An Android [bitmap] as Compose draws it ([image], an [ImageBitmap] over the same pixels).
 */
class BitmapImage(@JvmField val bitmap: Bitmap) {
    @JvmField
    val image: ImageBitmap = bitmap.asImageBitmap()

    override fun equals(other: Any?): Boolean = other is BitmapImage && other.bitmap === bitmap

    override fun hashCode(): Int = System.identityHashCode(bitmap)

    override fun toString(): String = "BitmapImage(${bitmap.width}x${bitmap.height})"
}
