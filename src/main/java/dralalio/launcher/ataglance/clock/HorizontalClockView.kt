package dralalio.launcher.ataglance.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import java.time.LocalDateTime

/**
 * A horizontal clock: the hours and then the minutes on one line, each in its own paint
 * ([hoursPaint], [minutesPaint]); [hoursSpacing] is the gap after the hours, [minutesSpacing] the
 * spacing between the minutes' digits. [updateLayout] measures the texts again.
 */
class HorizontalClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** A text drawn with a paint, measured once per change. */
    class TextLayout(private var paint: Paint) {
        var text: String = ""
            private set
        var width = 0f
            private set
        var ascent = 0f
            private set
        var descent = 0f
            private set

        fun setPaint(paint: Paint) {
            this.paint = paint
            measure()
        }

        fun setText(text: String) {
            this.text = text
            measure()
        }

        internal fun measure() {
            width = paint.measureText(text)
            ascent = -paint.ascent()
            descent = paint.descent()
        }

        internal fun draw(canvas: Canvas, x: Float, baseline: Float) {
            canvas.drawText(text, x, baseline, paint)
        }
    }

    private val density = resources.displayMetrics.density

    @JvmField
    val hoursPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 48f * density; color = 0xFFFFFFFF.toInt() }

    @JvmField
    val minutesPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 48f * density; color = 0xFFFFFFFF.toInt() }

    @JvmField
    val hoursTextLayout = TextLayout(hoursPaint)

    @JvmField
    val minutesTextLayout = TextLayout(minutesPaint)

    @JvmField
    var hoursSpacing = 4f * density

    @JvmField
    var minutesSpacing = 0f

    private var time: LocalDateTime = LocalDateTime.of(2000, 1, 1, 10, 10)
    private var is24HourFormat = true

    init {
        updateTexts()
    }

    fun setTime(time: LocalDateTime) {
        if (time != this.time) {
            this.time = time
            updateTexts()
        }
    }

    fun set24HourFormat(is24HourFormat: Boolean) {
        if (is24HourFormat != this.is24HourFormat) {
            this.is24HourFormat = is24HourFormat
            updateTexts()
        }
    }

    fun setHoursTypeface(typeface: Typeface?) {
        hoursPaint.typeface = typeface
        updateLayout()
    }

    fun setMinutesTypeface(typeface: Typeface?) {
        minutesPaint.typeface = typeface
        updateLayout()
    }

    fun setColors(hoursColor: Int, minutesColor: Int) {
        hoursPaint.color = hoursColor
        minutesPaint.color = minutesColor
        invalidate()
    }

    /** Measures the texts again (after a paint, size or spacing change) and redraws. */
    fun updateLayout() {
        minutesPaint.letterSpacing = if (minutesPaint.textSize > 0f) minutesSpacing / minutesPaint.textSize else 0f
        hoursTextLayout.measure()
        minutesTextLayout.measure()
        requestLayout()
        invalidate()
    }

    private fun updateTexts() {
        hoursTextLayout.setText(twoDigits(displayHour(time, is24HourFormat)))
        minutesTextLayout.setText(twoDigits(time.minute))
        contentDescription = hoursTextLayout.text + ":" + minutesTextLayout.text
        updateLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = hoursTextLayout.width + hoursSpacing + minutesTextLayout.width + paddingLeft + paddingRight
        val height = maxOf(hoursTextLayout.ascent, minutesTextLayout.ascent) +
            maxOf(hoursTextLayout.descent, minutesTextLayout.descent) + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width.toInt() + 1, widthMeasureSpec), resolveSize(height.toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = paddingTop + maxOf(hoursTextLayout.ascent, minutesTextLayout.ascent)
        val x = paddingLeft.toFloat()
        hoursTextLayout.draw(canvas, x, baseline)
        minutesTextLayout.draw(canvas, x + hoursTextLayout.width + hoursSpacing, baseline)
    }
}
