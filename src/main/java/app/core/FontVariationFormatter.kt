package app.core

import android.content.Context
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

/** Writes Compose font variation settings as Android's font variation settings string. */
object FontVariationFormatter {
    /** Each setting as "'axis' value", comma separated (e.g. "'wght' 700.0, 'ital' 1.0"). */
    fun toSettingsString(settings: FontVariation.Settings, context: Context): String {
        val density = Density(context)
        return settings.settings.joinToString(", ") { "'${it.axisName}' ${it.toVariationValue(density)}" }
    }
}
