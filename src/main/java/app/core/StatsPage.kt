package app.core

import android.content.Context

/**
 * One page of the usage-stats screen, of the given [type]: set up once by [initialize], then
 * [load]ed into the content the screen shows.
 */
abstract class StatsPage(val host: StatsHost, val type: StatsPageType) {
    abstract val category: PageCategory

    val context: Context
        get() = host.context

    val config: Any?
        get() = host.config

    open fun initialize() {
    }

    abstract suspend fun load(): Any
}
