package app.core

/** Where the usage-stats pages read the phone's app use from (see [UsageSourceImpl]). */
interface UsageSource
