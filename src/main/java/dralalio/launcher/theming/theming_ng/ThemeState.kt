package dralalio.launcher.theming.theming_ng

import app.core.CustomFontRequest
import app.core.DefaultFontRequest
import app.core.FallbackFontRequest
import app.core.FontRequest
import app.core.FontWeight
import app.core.IconPackSettings
import app.core.RemoteFontRequest
import app.core.SystemFontRequest
import app.core.ThemeScope
import dralalio.launcher.text.RemoteFont

/**
 * What a theme is made of, as a Theme row stores it: [displayName] is the id of its wallpaper,
 * [config] its font, [fontFile] its icon pack, size and shape, [scope] how its text colour is
 * chosen, [weight] its theme colour override (null for none), [localeInfo] its at-a-glance style
 * (the style's uuid as the tag) and [scale] the home screen's top padding in percent.
 */
class ThemeState(
    @JvmField val displayName: String,
    @JvmField val config: FontConfig,
    @JvmField val fontFile: IconPackSettings,
    @JvmField val scope: ThemeScope,
    @JvmField val weight: FontWeight?,
    @JvmField val localeInfo: LocaleInfo,
    @JvmField val scale: Float,
)

/** A theme's font: its family, as the parts of the font's id, and whether hybrid mode is preferred ([variable]). */
class FontConfig(@JvmField val family: FontFamily, @JvmField val variable: Boolean)

/**
 * A font family by the parts of its id ("fnt_" + the parts joined with "_"), for the launcher's
 * fonts: system, nunito_sans, josefin_sans, a remote font's family and weight, file and a file's name.
 */
class FontFamily(private val parts: List<String>) {
    fun name(): List<String> = parts

    /** The launcher's font of this family; Nunito Sans, its own, for one it doesn't have. */
    fun request(): FontRequest = when {
        parts == listOf("system") -> DefaultFontRequest
        parts == listOf("josefin", "sans") -> FallbackFontRequest
        parts[0] == "file" -> CustomFontRequest(parts.drop(1).joinToString("_"))
        else -> RemoteFont.fromId(parts.dropLast(1).joinToString("_") + ":" + parts.last()).map { RemoteFontRequest(it) }.getOrDefault(SystemFontRequest)
    }

    companion object {
        /** The family of the font id [id] ("fnt_" + the parts joined with "_"), as a Theme row keeps it. */
        fun ofId(id: String): FontFamily = FontFamily(id.removePrefix("fnt_").split("_"))

        /** The family of the launcher's font [request] (its own, Nunito Sans, without one). */
        fun of(request: FontRequest?): FontFamily = FontFamily(when (request) {
            DefaultFontRequest -> listOf("system")
            FallbackFontRequest -> listOf("josefin", "sans")
            is RemoteFontRequest -> listOf(request.font.family, request.font.weight.toString())
            is CustomFontRequest -> listOf("file", request.name)
            else -> listOf("nunito", "sans")
        })
    }
}

/** A tag naming a theme's at-a-glance style. */
class LocaleInfo(@JvmField val tag: String)
