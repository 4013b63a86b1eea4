package app.core

/** The app-wide look the usage-stats pages follow: [cardStyle] is the style of their cards. */
class AppConfig(val cardStyle: Int)
