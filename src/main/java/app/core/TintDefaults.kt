package app.core

/** The defaults of the background tint preferences: the All Apps and search background is tinted. */
object TintDefaults {
    const val ALL_APPS = true
}
