package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** An empty box (Compose's Box with no content): only its modifier draws and sizes it. */
object BoxContainer {
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(KEY)
        LayoutNodes.box(composer, modifier) {}
        composer.endReplaceGroup()
    }

    private const val KEY = 0x424f5845
}
