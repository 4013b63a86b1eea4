package app.core

/** A row of the usage-stats page for one app's use. */
class UsageEntryItem(val entry: UsageEntry)
