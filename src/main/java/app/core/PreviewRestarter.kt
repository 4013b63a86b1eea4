package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Runs a preview again when its scope is invalidated: kind 3 the button preview, 4 the colour scheme preview. */
class PreviewRestarter(private val changed: Int, private val kind: Int, private val modifier: Modifier?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 4) {
            LoopUtils.ColorSchemePreview(modifier, composer, ErrorLogger2.adjustFlags(changed or 1))
        } else {
            LoopUtils.ButtonPreview(modifier, composer, ErrorLogger2.adjustFlags(changed or 1))
        }
    }
}
