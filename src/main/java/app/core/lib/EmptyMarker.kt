package app.core.lib

import androidx.compose.runtime.Composer

/**
 * What a Compose composer's rememberedValue gives where nothing has been remembered yet.
 */
object EmptyMarker {
    @JvmField
    val VALUE: Any = Composer.Empty
}
