package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dralalio.launcher.R
import java.time.LocalDateTime
import java.util.Date

/**
 * Home's at-a-glance tile: the clock ([AtAGlanceClockTile], in the clock style picked, [ClockStyles]) with the date and, as its event
 * line, the next alarm (stored by the alarm-clock receiver) or the next calendar event (when
 * calendar events are on), whichever comes first, the battery line (when shown, [BatteryMonitor]) and the
 * weather line (while weather is on, asked of [WeatherRepository] at start and when a weather setting changes;
 * a failure goes to the weather card's error hand-off, DialogActionLambda2 4, and the line shows none).
 * The battery and weather lines and the calendar events are Pro features: they show with Pro only,
 * as the Features screen reads their switches.
 * A tap on the battery line opens its dialog.
 * It is bound again each minute, when the time, time zone or battery changes and when the stored
 * alarm, the calendar events setting or filter or the battery setting changes.
 */
class GlanceTile(private val activity: ComponentActivity, parent: ViewGroup) : DefaultLifecycleObserver,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
    private var style = ClockStyles.current(prefs)
    private var config = ClockStyles.config(style)
    private val clock = ClockAware { LocalDateTime.now() }
    private val events = EventQueryFactory(activity.applicationContext, null)
    private val battery = org.koin.core.context.GlobalContext.get().get<BatteryMonitor>(BatteryMonitor::class, null, null)
    private val pro = org.koin.core.context.GlobalContext.get().get<SettingsSource>(SettingsSource::class, null, null)
    private val weatherSource = org.koin.core.context.GlobalContext.get().get<WeatherRepository>(WeatherRepository::class, null, null)
    private var weather: WeatherInfo? = null
    var tile = ClockStyles.tile(style, parent, true, time())
        private set
    private val ticks = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = bind()
    }

    init {
        listen(tile)
        parent.addView(tile.itemView)
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        activity.registerReceiver(ticks, filter)
        prefs.registerOnSharedPreferenceChangeListener(this)
        bind()
        askWeather()
    }

    override fun onStop(owner: LifecycleOwner) {
        activity.unregisterReceiver(ticks)
        prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == ClockStyles.KEY && ClockStyles.current(preferences) != style) {
            // The tile is made again in the clock style picked, in the old one's place.
            style = ClockStyles.current(preferences)
            config = ClockStyles.config(style)
            val parent = tile.itemView.parent as ViewGroup
            val index = parent.indexOfChild(tile.itemView)
            parent.removeView(tile.itemView)
            tile = ClockStyles.tile(style, parent, true, time())
            listen(tile)
            parent.addView(tile.itemView, index)
        }
        if (key == AlarmScheduler.KEY_NEXT_ALARM || key == "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED" || key == ClockStyles.KEY || key == SHOW_BATTERY ||
            key == "dralalio.launcher.key.CALENDAR_FILTER") bind()
        if (key == WEATHER_ENABLED || key == WeatherRepository.KEY_UNIT || key == WeatherLocationController.KEY_LATITUDE) askWeather()
    }

    /**
     * A tap on the battery line opens the first commit's battery dialog (DialogActionHandler's
     * default case): a sample line, and its buttons turn the line on or off (Pro) or offer Pro.
     */
    private fun listen(tile: HomeTile) = tile.batteryText.setOnClickListener {
        val koin = org.koin.core.context.GlobalContext.get()
        val state = BatteryState(koin.get<SettingsSource>(SettingsSource::class, null, null),
            koin.get<ProPurchaseService>(ProPurchaseService::class, null, null), BooleanPreference(prefs, SHOW_BATTERY, "false", 0))
        ActivityDialogs(activity).dispatch(DialogActionHandler(state.showBattery.value, state, 7))
    }

    /** Asks for the weather now while weather is on; what fails is handed to the weather card's listener. */
    private fun askWeather() {
        if (!prefs.getBoolean(WEATHER_ENABLED, false) || !pro.settings().fullFeatures) {
            weather = null
            bind()
            return
        }
        activity.lifecycleScope.launch {
            weather = try {
                withContext(Dispatchers.IO) { weatherSource.current() }
            } catch (e: NoWeatherDataException) {
                val errors = org.koin.core.context.GlobalContext.get().get<ErrorCallback>(ErrorCallback::class, null, null)
                DialogActionLambda2(WeatherCard(errors), e, "weather", 4).invoke(null)
                null
            }
            bind()
        }
    }

    /** Shows the time, the date, the next alarm or event and the battery and weather lines as they are now. */
    fun bind() {
        tile.bind(config, time(), null)
    }

    private fun time(): ClockTime {
        val now = System.currentTimeMillis()
        val date = DateUtils.formatDateTime(activity, now,
            DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
        val batteryLine = if (prefs.getBoolean(SHOW_BATTERY, false) && pro.settings().fullFeatures) battery.batteryInfo() else null
        return ClockTime(true, date, HomeTileState(nextEvent(now), weather, batteryLine), clock.now,
            DateFormat.is24HourFormat(activity))
    }

    /** The next alarm or calendar event (one still running counts), whichever starts first; null when none is ahead. */
    private fun nextEvent(now: Long): EventInfo? {
        val alarmTime = prefs.getLong(AlarmScheduler.KEY_NEXT_ALARM, 0L)
        val alarm = if (alarmTime > now) {
            val label = activity.getString(R.string.at_a_glance_next_alarm, DateFormat.getTimeFormat(activity).format(Date(alarmTime)))
            EventInfo(EventLabel(label), EventWindow(alarmTime, alarmTime))
        } else {
            null
        }
        val event = if (prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && pro.settings().fullFeatures) {
            events.query(now, now + DateUtils.DAY_IN_MILLIS, 1).firstOrNull()
                ?.let { EventInfo(EventLabel(it.title), EventWindow(it.begin, it.end)) }
        } else {
            null
        }
        return listOfNotNull(alarm, event).minByOrNull { it.window.start }
    }

    private companion object {
        const val SHOW_BATTERY = "dralalio.launcher.key.SHOW_BATTERY"
        const val WEATHER_ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"
    }
}
