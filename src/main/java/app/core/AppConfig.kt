package app.core

/**
 * The app-wide look the usage-stats pages follow: [cardStyle] is the style of their cards. A
 * [ConfigHolder] holds one.
 */
class AppConfig(val cardStyle: Int)
