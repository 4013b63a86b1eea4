package app.core

/** How long an app ([item]) was in use in a period: [duration]. */
class AppUsage(val item: AppEntry, val duration: UsageDuration)
