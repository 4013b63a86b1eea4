package app.core

import android.content.Context
import android.content.res.Configuration

/**
 * The columns of a drawer page's grid, from the page's two counts: the first on a landscape
 * screen, the second otherwise.
 */
class GridConfig(private val context: Context, private val columnCounts: IntArray) {
    val columnCount: Int
        get() = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columnCounts[0]
        } else {
            columnCounts[1]
        }
}
