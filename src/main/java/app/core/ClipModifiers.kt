package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clipping modifiers (Compose's Modifier.clip). */
object ClipModifiers {
    /** [modifier] with its content clipped to [shape]; [flags] are the caller's changed flags. */
    fun clip(modifier: Modifier, shape: Shape, flags: Int): Modifier = modifier.clip(shape)
}
