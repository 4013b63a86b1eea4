package app.core

import android.app.AlertDialog
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The calendar filter, opened by a long press on the at-a-glance tile's info lines ([HomeTileActions]):
 * the first commit's sheet of the user's calendars (DialogLambda 1, grouped by account), the ones
 * shown now ticked; its OK keeps the calendars ticked ([CaptureLambda4]) and closing it otherwise
 * keeps the filter it had ([CaptureLambda5]). With no calendar to pick, the "no calendars" dialog
 * (LauncherTask 17) says so.
 */
object CalendarFilter {
    fun open(activity: ComponentActivity) {
        val events = EventQueryFactory(activity.applicationContext, EventColorSource(ColorProvider(activity)))
        activity.lifecycleScope.launch {
            val calendars = withContext(Dispatchers.IO) { calendars(events) }
            if (calendars.isEmpty()) {
                ActivityDialogs(activity).dispatch(LauncherTask(17))
                return@launch
            }
            val shown = events.calendarFilter()
            val sheet = DialogScope(activity)
            DialogLambda(events, calendars, emptyList<Any>(), ArrayList(shown), 1).invoke(sheet)
            sheet.options.forEach { it.selected = shown.isEmpty() || it.key.toString() in shown }
            val ok = sheet.blocks.filterIsInstance<HelpDialogSection.Button>().first()
            var dialog: AlertDialog? = null
            dialog = AlertDialog.Builder(activity)
                .setTitle(sheet.title)
                .setMultiChoiceItems(sheet.options.map { it.title }.toTypedArray(), sheet.options.map { it.selected }.toBooleanArray()) { _, which, ticked ->
                    sheet.options[which].selected = ticked
                }
                .setPositiveButton(ok.text) { _, _ -> ok.action.invoke(DelayProvider(activity, null) { dialog?.dismiss() }, null, null) }
                .setNegativeButton(sheet.cancelText, null)
                .setOnDismissListener { sheet.dismissListener?.invoke(sheet) }
                .show()
        }
    }

    /** The user's calendars, by account, as the calendar provider lists them; none without READ_CALENDAR. */
    private fun calendars(events: EventQueryFactory): List<CalendarEntry> {
        val calendars = ArrayList<CalendarEntry>()
        if (!events.canRead()) return calendars
        val columns = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.CALENDAR_COLOR)
        events.context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, columns, null, null,
            CalendarContract.Calendars.ACCOUNT_NAME)?.use { cursor ->
            while (cursor.moveToNext()) {
                calendars.add(CalendarEntry(cursor.getString(1).orEmpty(), cursor.getString(2).orEmpty(), cursor.getInt(3), cursor.getLong(0)))
            }
        }
        return calendars
    }
}
