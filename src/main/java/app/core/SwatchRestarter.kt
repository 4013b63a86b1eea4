package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Draws a colour swatch again when its scope is invalidated. */
class SwatchRestarter(private val changed: Int, private val color: Long, private val modifier: Modifier?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        LoopUtils.AnimatedProgressContent(ErrorLogger2.adjustFlags(changed or 1), color, composer, modifier)
    }
}
