@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

/** Shared parts of the loading screen. */
object LoadingSingletons {
    /** The loading screen's header: its title, padded. */
    @JvmField
    val header: (Composer, Int) -> Unit = { composer, _ ->
        val colors = composer.consume(AppColorsLocal.KEY) as AppColors
        val title = (composer.consume(AppTypographyLocal.KEY) as AppTypography).titleStyle
        TextElements.label(
            "Loading", Modifier.then(PaddingElement(16f, 16f)), colors.primaryFg, 0L, null, 0L, null, 0L, 0, true, 1, 1,
            title, composer, 0, 0
        )
    }
}
