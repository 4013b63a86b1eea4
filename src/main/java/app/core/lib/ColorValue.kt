package app.core.lib

/**
 * A Compose colour in its packed form ([value], as Color.value).
 */
data class ColorValue(val value: Long)
