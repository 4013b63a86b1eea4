package app.core

import android.graphics.Bitmap

/** An icon drawn from a bitmap. */
open class BitmapIcon(@JvmField val bitmap: Bitmap)
