package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** A weather condition as the weather server names it: its [id], a short [description] and the [icon] code. */
@Serializable
data class WeatherCondition(val id: Int, val description: String, val icon: String)
