package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils

// Data bound to the at-a-glance tile (HomeTile): the date line and its info lines.

/**
 * What a home tile shows: whether and which date, and its info lines; the clock shows [time], in
 * 24-hour format when [is24HourFormat].
 */
data class ClockTime(
    val isDateVisible: Boolean,
    val dateText: CharSequence?,
    val state: HomeTileState,
    val time: java.time.LocalDateTime,
    val is24HourFormat: Boolean,
)

/** The tile's info lines: next event, weather and battery, each null when not shown. */
data class HomeTileState(
    @JvmField val event: EventInfo?,
    @JvmField val weather: WeatherInfo?,
    @JvmField val battery: BatteryInfo?,
)

/** An event's title. */
data class EventLabel(@JvmField val text: String?)

/** The next calendar event: its title and when it takes place. */
data class EventInfo(@JvmField val label: EventLabel, @JvmField val window: EventWindow) {
    /**
     * When the event is, relative to [now]: "now" while it runs, otherwise its start relative to
     * now ("in 20 minutes").
     */
    fun formatTime(now: Long): String =
        if (now in window.start until window.end) {
            "now"
        } else {
            DateUtils.getRelativeTimeSpanString(window.start, now, DateUtils.MINUTE_IN_MILLIS).toString()
        }
}

/** Start and end of an event, epoch millis. */
data class EventWindow(@JvmField val start: Long, @JvmField val end: Long)

/** Current weather: its text (e.g. "21° Sunny") and condition icon (0: none). */
data class WeatherInfo(@JvmField val text: String, val iconRes: Int) {
    fun getIcon(context: Context): Drawable? = if (iconRes != 0) context.getDrawable(iconRes) else null
}

/** Battery line: its text (e.g. "85%") and whether the phone is charging. */
data class BatteryInfo(@JvmField val charging: Boolean, @JvmField val text: String)
