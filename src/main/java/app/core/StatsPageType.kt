package app.core

/** The pages of the usage-stats screen. */
enum class StatsPageType {
    YEARLY_USAGE_STATS,
}
