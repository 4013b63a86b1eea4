package app.core

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import kotlin.math.cos
import kotlin.math.sin

/** Gradient backgrounds. */
object Gradients {
    /**
     * A background of [color] that fades in along [angle] degrees (0 left to right, 90 bottom to
     * top, as GradientDrawable orientations): transparent up to the fraction [start] of the way,
     * fully [color] from [end] on. For example (color, 90f, 0f, 0.2f) is opaque except for a fade
     * over its bottom fifth.
     */
    @JvmStatic
    fun drawGradient(color: Int, angle: Float, start: Float, end: Float): Drawable {
        val transparent = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
        val radians = Math.toRadians(angle.toDouble())
        val dx = cos(radians).toFloat()
        // Screen y grows downwards, so a positive angle points up.
        val dy = -sin(radians).toFloat()
        val drawable = PaintDrawable()
        drawable.shape = RectShape()
        drawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The gradient line runs through the centre, from edge to edge along the angle.
                val halfLength = (Math.abs(dx) * width + Math.abs(dy) * height) / 2f
                val cx = width / 2f
                val cy = height / 2f
                return LinearGradient(
                    cx - dx * halfLength, cy - dy * halfLength,
                    cx + dx * halfLength, cy + dy * halfLength,
                    intArrayOf(transparent, transparent, color, color),
                    floatArrayOf(0f, start, end, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
        return drawable
    }
}
