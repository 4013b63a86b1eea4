package app.core

import android.app.AlertDialog
import android.location.Geocoder
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import java.lang.ref.WeakReference
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The weather settings, under the Features screen's weather switch ([addRows]): the switch turns
 * weather on for home (WEATHER_ENABLED, which the switch and home's tile read); "Units" opens the
 * first commit's temperature unit sheet (ClickHandler 1, LambdaInvoker 5) and "Fixed location" its
 * city input (ClickHandler 0, PulseLoop 26, LambdaInvoker 4). The unit picked is kept for the
 * weather repository; a city typed in is looked up (Geocoder) and the place found is offered in
 * the confirm dialog (DialogActionLambda2 24), whose OK keeps it as the fixed location
 * ([WeatherLocationController]); where no place is found, the coordinates dialog (DialogLambda 12)
 * takes the place by hand and keeps it.
 */
class WeatherSettings(private val activity: ComponentActivity, private val repository: WeatherRepository) :
    ScreenController(WeatherDialogs(activity), repository.unit()), LocationCallback {
    private var coordinates: ResultHolder? = null

    override fun onTemperatureUnitSelected(unit: TemperatureUnit) {
        super.onTemperatureUnitSelected(unit)
        repository.setUnit(unit)
    }

    override fun onCityEntered(city: String) {
        super.onCityEntered(city)
        activity.lifecycleScope.launch {
            val address = withContext(Dispatchers.IO) {
                runCatching { Geocoder(activity).getFromLocationName(city, 1) }.getOrNull()?.firstOrNull()
            }
            if (address == null) {
                val prefs = repository.preferences()
                coordinates = valueSource.resolve { DialogLambda(LocationSource(prefs), this@WeatherSettings, NumberFormat.getInstance(), DataHolder<Any>()).invoke(it) }
                return@launch
            }
            val place = WeatherLocation(address.latitude, address.longitude, address, city)
            valueSource.resolve(DialogActionLambda2(place, WeatherLocationController(repository.preferences()), WeakReference<Any>(null), 24)::invoke)
        }
    }

    override fun onCoordinatesEntered(latitude: Double, longitude: Double) {
        WeatherLocationController(repository.preferences()).confirm(WeatherLocation(latitude, longitude, null, null))
        (coordinates as? ValueEntry)?.update(0, DialogResult.values()[0])
    }

    companion object {
        /** Writes the weather switch's state where it is read, and adds the units and fixed location rows. */
        @JvmStatic
        fun addRows(screen: FeaturesScreen, builder: PrefScreenBuilder, weather: SwitchPref) {
            weather.action = PrefClickListener { _, checked ->
                screen.prefsReader.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", checked == true).apply()
                true
            }
            for ((kind, title) in listOf(1 to R.string.pref_weather_units, 0 to R.string.weather_location_fixed)) {
                val row = ClickablePref("weather_$kind")
                row.titleRes = title
                row.onClick = PrefClickListener { _, view ->
                    val settings = WeatherSettings((view as View).context as ComponentActivity, KoinJavaComponent.get(WeatherRepository::class.java))
                    ClickHandler(settings, kind).onClick(view)
                    true
                }
                builder.add(row)
            }
        }
    }
}

/**
 * The weather settings' dialogs over activity: the city input and confirm dialogs as the launcher's
 * dialogs ([ActivityDialogs]), the unit sheet (a [DialogScope]) as a single-choice list.
 */
class WeatherDialogs(private val activity: ComponentActivity) : ValueSourceImpl() {
    private val dialogs = ActivityDialogs(activity)

    override fun resolve(screen: ValueFilter?, content: ActionFunction): ResultHolder = dialogs.resolve(screen, content)

    override fun dispatch(content: Action) {
        val sheet = DialogScope(activity)
        content.invoke(sheet)
        AlertDialog.Builder(activity)
            .setTitle(sheet.subtitle)
            .setSingleChoiceItems(sheet.options.map { it.title }.toTypedArray(), sheet.options.indexOfFirst { it.selected }) { dialog, which ->
                sheet.select(sheet.options[which].key)
                if (sheet.closeOnSelect) dialog.dismiss()
            }
            .setPositiveButton(R.string.button_okay, null)
            .show()
    }
}
