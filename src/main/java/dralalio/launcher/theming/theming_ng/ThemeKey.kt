package dralalio.launcher.theming.theming_ng

/** An applied theme: the theme's id ([name]) and when it was applied ([value], epoch milliseconds). */
data class ThemeKey(val name: String, val value: Long)
