package app.core.lib

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Turns a modifier's composed parts into plain modifier elements at the composer's position
 * (Compose's materializeModifier), as a layout node needs them.
 */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
