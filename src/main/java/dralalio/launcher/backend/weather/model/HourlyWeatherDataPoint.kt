package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/**
 * The forecast for one hour: its start ([time], epoch seconds), the [temperature] and the
 * [conditions] the weather server gives for it.
 */
@Serializable
data class HourlyWeatherDataPoint(
    val time: Long,
    val temperature: Double,
    val conditions: List<WeatherCondition>,
)
