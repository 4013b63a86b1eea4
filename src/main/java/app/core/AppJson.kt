package app.core

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** Writes values as JSON text with the launcher's JSON settings ([DEFAULT]: kotlinx's default ones). */
class AppJson(private val json: Json) {
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val DEFAULT = AppJson(Json.Default)
    }
}
