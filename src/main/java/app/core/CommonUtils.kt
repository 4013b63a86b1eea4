@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.lib.SpacedArrangement

/** Argument checks (Guava's Preconditions) and the launcher's pair of buttons. */
object CommonUtils {
    /** Throws IllegalArgumentException with [message] unless [condition]. */
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /** Throws NullPointerException naming [name] when [value] is null. */
    fun checkNotNull(name: String, value: Any?) {
        if (value == null) throw NullPointerException(name)
    }

    /** Whether the two are equal, either may be null (Kotlin's ==). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Compares two ints (Kotlin's compareTo): negative, zero or positive. */
    @JvmStatic
    fun compareInts(first: Int, second: Int): Int = first.compareTo(second)

    /** A number of days as the user reads it, e.g. "50 days". */
    @JvmStatic
    fun formatDayCount(context: android.content.Context, days: Int): String =
        context.resources.getQuantityString(dralalio.launcher.R.plurals.day_count, days, days)

    /**
     * Two buttons side by side ([first], [second]) over a text button ([secondary]); each runs
     * its click handler. [defaults] bits 3 to 6 leave out [onFirst], [onSecond], [onSecondary]
     * and [modifier].
     */
    fun TwinButtons(
        first: String?,
        second: String?,
        secondary: String?,
        onFirst: (() -> Unit)?,
        onSecond: (() -> Unit)?,
        onSecondary: (() -> Unit)?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startReplaceGroup(KEY)
        val firstClick = if (defaults and 8 != 0) null else onFirst
        val secondClick = if (defaults and 16 != 0) null else onSecond
        val secondaryClick = if (defaults and 32 != 0) null else onSecondary
        val base = if (defaults and 64 != 0 || modifier == null) Modifier else modifier
        val colors = composer.consume(AppColorsLocal.KEY) as AppColors
        val body = (composer.consume(AppTypographyLocal.KEY) as AppTypography).bodyStyle
        val column = ColumnLayout.ColumnPolicy(SpacedArrangement(8f, ArrangementLambda(25)), Alignment.CenterHorizontally)
        LayoutNodes.emit(composer, base, column) {
            val row = RowLayout.RowPolicy(SpacedArrangement(8f, ArrangementLambda(25)), Alignment.CenterVertically)
            LayoutNodes.emit(composer, Modifier, row) {
                UiStatics.LoadingButton(first, null, false, firstClick, composer, 0, 2)
                UiStatics.LoadingButton(second, null, false, secondClick, composer, 0, 2)
            }
            var link: Modifier = Modifier
            if (secondaryClick != null) {
                link = link.clickable(onClick = secondaryClick)
            }
            TextElements.label(
                secondary, link.then(PaddingElement(8f, 8f)), colors.accent, 0L, null, 0L, null, 0L, 0, true, 1, 1,
                body, composer, 0, 0
            )
        }
        composer.endReplaceGroup()
    }

    private const val KEY = 0x5457494e

    /** Lower-case hexadecimal digits by value. */
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

    /**
     * Closes [closeable] after a block that threw [cause] (null when it did not): a failure to
     * close is added to [cause] as suppressed, or thrown when there was none (Kotlin's use).
     */
    @JvmStatic
    fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) = Closeables.closeFinally(closeable, cause)
}
