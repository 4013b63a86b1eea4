package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Draws a colour row (swatch and name) again when its scope is invalidated. */
class ColorRowRestarter(
    private val text: String?,
    private val color: Long,
    private val modifier: Modifier?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LoopUtils.ButtonContent(text, color, modifier, composer, ErrorLogger2.adjustFlags(changed or 1))
    }
}
