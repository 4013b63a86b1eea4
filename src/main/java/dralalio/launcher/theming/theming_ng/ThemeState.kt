package dralalio.launcher.theming.theming_ng

import app.core.FontWeight
import app.core.IconPackSettings
import app.core.ThemeScope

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

/** A font family by the parts of its id ("fnt_" + the parts joined with "_"). */
class FontFamily(private val parts: List<String>) {
    fun name(): List<String> = parts
}

/** A tag naming a theme's at-a-glance style. */
class LocaleInfo(@JvmField val tag: String)
