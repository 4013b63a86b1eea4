package dralalio.launcher.ataglance.clock

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import java.time.LocalDateTime

/**
 * An overlapping clock: the hours over the minutes, the minutes' line pulled up into the hours'
 * by the inline gap, hours in [primaryColors] and minutes in [secondaryColors] (applied by
 * [updateColors]). Text is skewed by the style's skew and aligned start, centre or end.
 */
class OverlapClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val hoursPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val minutesPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmField
    var primaryColors: ColorStateList = ColorStateList.valueOf(0xFFFFFFFF.toInt())

    @JvmField
    var secondaryColors: ColorStateList = ColorStateList.valueOf(0xB3FFFFFF.toInt())

    private var time: LocalDateTime = LocalDateTime.of(2000, 1, 1, 10, 10)
    private var is24HourFormat = true
    private var lineHeight = 1f
    private var inlineGap = 0f
    private var leadingZero = true
    private var alignment = 0

    init {
        setTextStyle(null, 64f, 1f, 0f, 0.3f, true)
        updateColors()
    }

    fun setTime(time: LocalDateTime) {
        if (time != this.time) {
            this.time = time
            contentDescription = String.format("%d:%02d", time.hour, time.minute)
            requestLayout()
            invalidate()
        }
    }

    fun set24HourFormat(is24HourFormat: Boolean) {
        if (is24HourFormat != this.is24HourFormat) {
            this.is24HourFormat = is24HourFormat
            requestLayout()
            invalidate()
        }
    }

    /**
     * [baseSize] is the text size in dp, [height] the line height as a multiple of it, [skewX] the
     * horizontal skew, [inlineGap] how far (a fraction of the size) the minutes move up into the
     * hours, [leadingZero] whether hours under ten get a leading zero.
     */
    fun setTextStyle(typeface: Typeface?, baseSize: Float, height: Float, skewX: Float, inlineGap: Float, leadingZero: Boolean) {
        for (paint in arrayOf(hoursPaint, minutesPaint)) {
            paint.typeface = typeface
            paint.textSize = baseSize * density
            paint.textSkewX = skewX
        }
        lineHeight = height
        this.inlineGap = inlineGap
        this.leadingZero = leadingZero
        requestLayout()
        invalidate()
    }

    /** 0 start, 1 centre, 2 end. */
    fun setHorizontalAlignment(alignment: Int) {
        this.alignment = alignment
        invalidate()
    }

    /** Takes the colours of [primaryColors] and [secondaryColors] for the view's state. */
    fun updateColors() {
        hoursPaint.color = primaryColors.getColorForState(drawableState, primaryColors.defaultColor)
        minutesPaint.color = secondaryColors.getColorForState(drawableState, secondaryColors.defaultColor)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateColors()
    }

    private fun step(): Float = hoursPaint.textSize * lineHeight * (1f - inlineGap)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hours = twoDigits(displayHour(time, is24HourFormat), leadingZero)
        val width = maxOf(hoursPaint.measureText(hours), minutesPaint.measureText(twoDigits(time.minute))) + paddingLeft + paddingRight
        val height = -hoursPaint.ascent() + step() + minutesPaint.descent() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width.toInt() + 1, widthMeasureSpec), resolveSize(height.toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val hours = twoDigits(displayHour(time, is24HourFormat), leadingZero)
        val minutes = twoDigits(time.minute)
        val hoursBaseline = paddingTop - hoursPaint.ascent()
        canvas.drawText(hours, x(hoursPaint.measureText(hours)), hoursBaseline, hoursPaint)
        canvas.drawText(minutes, x(minutesPaint.measureText(minutes)), hoursBaseline + step(), minutesPaint)
    }

    private fun x(textWidth: Float): Float {
        val space = width - paddingLeft - paddingRight - textWidth
        return paddingLeft + when (alignment) {
            1 -> space / 2f
            2 -> space
            else -> 0f
        }
    }
}
