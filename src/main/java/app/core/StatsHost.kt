package app.core

import android.content.Context

/**
 * The screen that shows the usage-stats pages: the [context] they are shown in and the app
 * [config] they are styled by.
 */
open class StatsHost(val context: Context, val config: Any?)
