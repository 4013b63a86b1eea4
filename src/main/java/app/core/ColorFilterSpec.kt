package app.core

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * A colour filter by blend mode: [mode] 5 (source in) paints the colour wherever the image has
 * coverage, any other mode draws the colour over the image.
 */
class ColorFilterSpec(val mode: Int, val color: Int) {
    fun toColorFilter(): ColorFilter = PorterDuffColorFilter(color, if (mode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER)
}
