/*
 * Builds the list of icon choices: the built-in Anycons styles, each wrapped, followed by
 * installed icon packs found through launcher intent actions. Nine styles are declared, and any
 * marked hidden are dropped. If configName holds a valid style id that parses, that style takes
 * the place of the built-in entry of the same class, so the user's chosen settings show instead of
 * the defaults. The package entries come from the package manager and the launcher's loader, are
 * deduplicated, and are appended after the styles.
 */
package app.core

import android.content.Intent
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Bright.ColorPalette as BrightColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette as DotsColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape as DotsShape
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Marble.ColorPalette as MarbleColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade as MaterialShade
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness as MaterialThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.FillType as OutlineFillType
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.ColorPalette as OutlineChromaColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker.ColorPalette as StickerColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Watercolor.ColorPalette as WatercolorColorPalette
import kotlinx.serialization.SerializationException

internal class IconPackCollector(
    private val configName: String?,
    private val context: LauncherContext,
) {
    suspend fun collect(): List<Any> {
        val icons = buildList {
            // Parsing is tried only for a non-null id that AnyconsIdParser accepts. Otherwise
            // userStyle is null and every built-in style is used exactly as declared.
            val userStyle = if (configName != null && AnyconsIdParser.isValid(configName)) {
                runCatching {
                    IconStyle.parse(configName)
                }.onFailure {
                    // For a SerializationException, getOrNull yields null, so a malformed id falls
                    // back to the defaults. Any other failure is rethrown and aborts collect.
                    if (it !is SerializationException) {
                        // Ignore only SerializationException
                        throw it
                    }
                }.getOrNull()
            } else {
                null
            }
            listOf(
                IconStyle.Material(
                    MaterialShade.VIVID,
                    MaterialThickness.BOLD,
                ),
                IconStyle.Sticker(
                    StickerColorPalette.APP_COLORS,
                ),
                IconStyle.Dots(
                    DotsShape.DOT,
                    DotsColorPalette.APP_COLORS,
                ),
                IconStyle.Outline(
                    OutlineFillType.NO_FILL,
                    OutlineThickness.THIN,
                ),
                IconStyle.Watercolor(
                    WatercolorColorPalette.APP_COLORS,
                ),
                IconStyle.Marble(
                    MarbleColorPalette.WHITE,
                ),
                IconStyle.Bright(
                    BrightColorPalette.APP_COLORS,
                ),
                IconStyle.Plain(),
                IconStyle.OutlineChroma(
                    OutlineChromaThickness.BOLD,
                    OutlineChromaColorPalette.APP_COLORS,
                ),
            ).filterNot {
                // Hidden styles are removed before matching, so a user style whose class matches a
                // hidden one is dropped as well.
                it.isHidden
            }.forEach {
                // Matching compares exact runtime classes. For example, a parsed Outline style
                // replaces the Outline default whatever its fill and thickness.
                add(
                    IconStyle.Wrapper(
                        style = if (userStyle?.javaClass == it.javaClass) {
                            // A parsed user style replaces the built-in style of the same type.
                            userStyle
                        } else {
                            it
                        },
                    ),
                )
            }
        }
        // The package part is built as a set, so the same package info reached through several
        // actions or activities is added once, as decided by its equality.
        return icons + buildSet {
            // Each action in the icon_pack_launchers array is turned into an Intent, and the
            // activities matched for all actions are flattened into one list.
            context.appContext.resources.getStringArray(
                R.array.icon_pack_launchers,
            ).flatMap { action ->
                ResolveUtils.queryIntentActivities(
                    context.packageManager,
                    Intent(action),
                    4,
                )
            }.forEach { resolveInfo ->
                val packageInfo = context.loader.getPackageInfo(resolveInfo.activityInfo.packageName)
                // Packages for which the loader returns no info are skipped silently.
                if (packageInfo != null) {
                    add(packageInfo)
                }
            }
        }.sortedBy {
            // Only the package entries are sorted by label; they always come after the built-in
            // styles in the result.
            it.label
        }
    }
}
