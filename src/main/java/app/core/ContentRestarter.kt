/*
 * Re-enters the loading content with the modifier, padding and default bits it captured, so a
 * restarted scope draws what the first call drew; the changed bits are passed on with bit 0 set.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Runs the loading content again when its scope is invalidated. */
class ContentRestarter(
    private val modifier: Modifier?,
    private val contentPadding: ContentSpec?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LoopUtils.LoadingContent(modifier, contentPadding, composer, ErrorLogger2.adjustFlags(changed or 1), defaults)
    }
}
