package dralalio.launcher.ataglance.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import java.time.LocalDateTime

/**
 * A flip clock: the hours and the minutes each on a rounded card ([backgroundPaint]), in
 * [digitPaint], with a divider across the middle of each card as on a split-flap display.
 */
class FlipClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density

    @JvmField
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF202124.toInt() }

    @JvmField
    val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 48f * density
    }

    private val dividerPaint = Paint().apply { color = 0x40000000 }
    private val card = RectF()
    private var time: LocalDateTime = LocalDateTime.of(2000, 1, 1, 10, 10)
    private var is24HourFormat = true
    private var cornerRadius = 8f * density
    private var dividerHeight = 2f * density

    fun setTime(time: LocalDateTime) {
        if (time != this.time) {
            this.time = time
            contentDescription = text()
            invalidate()
        }
    }

    fun set24HourFormat(is24HourFormat: Boolean) {
        if (is24HourFormat != this.is24HourFormat) {
            this.is24HourFormat = is24HourFormat
            invalidate()
        }
    }

    fun setTypeface(typeface: Typeface?) {
        digitPaint.typeface = typeface
        requestLayout()
        invalidate()
    }

    fun setBackgroundCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setDividerHeight(height: Float) {
        dividerHeight = height
        invalidate()
    }

    private fun text(): String = twoDigits(displayHour(time, is24HourFormat)) + ":" + twoDigits(time.minute)

    private fun cardWidth(): Float = digitPaint.measureText("00") + 16f * density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val gap = 8f * density
        val width = (cardWidth() * 2 + gap).toInt() + paddingLeft + paddingRight
        val height = (digitPaint.fontSpacing + 16f * density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8f * density
        val cardWidth = cardWidth()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val baseline = (top + bottom) / 2f - (digitPaint.descent() + digitPaint.ascent()) / 2f
        val texts = arrayOf(twoDigits(displayHour(time, is24HourFormat)), twoDigits(time.minute))
        var left = paddingLeft.toFloat()
        for (text in texts) {
            card.set(left, top, left + cardWidth, bottom)
            canvas.drawRoundRect(card, cornerRadius, cornerRadius, backgroundPaint)
            canvas.drawText(text, card.centerX(), baseline, digitPaint)
            if (dividerHeight > 0f) {
                val middle = card.centerY()
                canvas.drawRect(card.left, middle - dividerHeight / 2f, card.right, middle + dividerHeight / 2f, dividerPaint)
            }
            left += cardWidth + gap
        }
    }
}
