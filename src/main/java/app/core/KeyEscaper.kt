package app.core

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/**
 * Adds a literal character to a kotlinx-datetime format (its `char` builder function, a name Java
 * code cannot call).
 */
object KeyEscaper {
    @JvmStatic
    fun addDelimiter(builder: DateTimeFormatBuilder, delimiter: Char) {
        builder.char(delimiter)
    }
}
