package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The calendar entries of the Features screen (the at-a-glance calendar): the agenda tip
 * (DialogActionLambda 16: the coming week's events, and a button to the calendar app) and the
 * calendar events switch, which shows the events on home once READ_CALENDAR is granted
 * (LauncherSetupCoroutine 2 stores the setting; the screen's switch follows it).
 */
object CalendarEntries {
    @JvmStatic
    fun showAgenda(context: Context) {
        val settings = KoinJavaComponent.get<CalendarSettings>(CalendarSettings::class.java)
        DialogManager().show(object : BuilderDialogContent() {
            override fun fill(builder: DialogBuilder) {
                DialogActionLambda(16, EventQueryFactory(context.applicationContext, null), settings).invoke(builder)
            }
        })
    }

    @JvmStatic
    fun enableEvents(scope: CoroutineScope) {
        val settings = KoinJavaComponent.get<CalendarSettings>(CalendarSettings::class.java)
        CoroutineLauncher.launch(scope, null, 0, LauncherSetupCoroutine(settings, false, CalendarListener { }, null, 2), 3)
    }
}
