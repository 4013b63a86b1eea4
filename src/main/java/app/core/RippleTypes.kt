package app.core

import android.animation.ValueAnimator
import android.graphics.RuntimeShader
import kotlin.random.Random

/** A point of three values; a ripple size stop reads it as (progress, width, height). */
data class Vec3(val x: Float, val y: Float, val z: Float)

/**
 * The sizes a ripple grows through: each stop gives the width and height it has reached at a
 * progress, and the size between two stops is interpolated linearly.
 */
class SizeStops {
    private val stops = ArrayList<Vec3>()

    /** Adds [points], each (progress, width, height), keeping the stops ordered by progress. */
    fun addStop(vararg points: Vec3) {
        stops.addAll(points)
        stops.sortBy { it.x }
    }

    /** The (width, height) at [progress]; zero before any stop is added. */
    fun sizeAt(progress: Float): Pair<Float, Float> {
        if (stops.isEmpty()) return 0f to 0f
        val first = stops.first()
        if (progress <= first.x) return first.y to first.z
        for (i in 1 until stops.size) {
            val to = stops[i]
            if (progress <= to.x) {
                val from = stops[i - 1]
                val span = to.x - from.x
                val t = if (span <= 0f) 1f else (progress - from.x) / span
                return (from.y + (to.y - from.y) * t) to (from.z + (to.z - from.z) * t)
            }
        }
        val last = stops.last()
        return last.y to last.z
    }
}

/**
 * The ripple's shader (an AGSL [RuntimeShader]): a soft-edged shape of colour around a centre
 * that grows through [shader]'s size stops and fades as it grows. [shape] 0 is a circle, any
 * other value a rounded box.
 */
class ShapeBuilder(val shape: Int) : RuntimeShader(SOURCE) {
    /** The sizes the shape grows through. */
    val shader = SizeStops()

    private var color = 0
    private var blur = 0f
    private var centerX = 0f
    private var centerY = 0f

    fun setColor(color: Int) {
        this.color = color
    }

    /** The width of the soft edge, as a fraction of the shape's size. */
    fun setBlur(blur: Float) {
        this.blur = blur
    }

    fun setCenter(x: Float, y: Float) {
        centerX = x
        centerY = y
        setFloatUniform("in_center", x, y)
    }

    /** Passes colour, edge and shape to the shader, at progress 0. */
    fun update() {
        setColorUniform("in_color", color)
        setFloatUniform("in_blur", blur)
        setFloatUniform("in_shape", shape.toFloat())
        setFloatUniform("in_center", centerX, centerY)
        setProgress(0f, 0L, 0f)
    }

    /** Grows the shape to its size at [progress] (0 to 1); [timeMillis] and [seed] move its noise. */
    fun setProgress(progress: Float, timeMillis: Long, seed: Float) {
        val (width, height) = shader.sizeAt(progress)
        setFloatUniform("in_size", width / 2f, height / 2f)
        setFloatUniform("in_progress", progress)
        setFloatUniform("in_noise", seed + timeMillis / 1000f)
    }

    private companion object {
        const val SOURCE = """
            uniform float2 in_center;
            uniform float2 in_size;
            uniform float in_blur;
            uniform float in_shape;
            uniform float in_progress;
            uniform float in_noise;
            layout(color) uniform half4 in_color;

            half4 main(float2 p) {
                float2 d = (p - in_center) / max(in_size, float2(0.0001));
                float r = in_shape < 0.5 ? length(d) : max(abs(d.x), abs(d.y));
                float edge = 1.0 - smoothstep(1.0 - in_blur - 0.0001, 1.0, r);
                float grain = fract(sin(dot(p + in_noise, float2(12.9898, 78.233))) * 43758.5453) * 0.05;
                return in_color * (edge * (1.0 - in_progress) * (0.95 + grain));
            }
        """
    }
}

/** Moves a ripple view's shape along its animator: growth, fade and noise ([seed]). */
class RippleUpdateListener(private val view: RevealAnimatorFactory, private val seed: Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.shapeBuilder?.setProgress(animation.animatedFraction, animation.currentPlayTime, seed)
        view.invalidate()
    }
}

/** The noise seeds of ripples, so that no two ripples look the same. */
object RippleSeedSource {
    fun nextSeed(): Float = Random.nextFloat() * 1000f
}
