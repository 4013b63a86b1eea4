package app.core

/**
 * A part of the icon look a theme carries (icon pack, size, shape): [prepare] captures what is in
 * use now, [applyIcon] puts captured settings in place again.
 */
interface IconApplicable {
    suspend fun prepare(): IconApplyParams

    suspend fun applyIcon(params: IconApplyParams)
}

/** The icon pack, icon size in percent and icon shape an [IconApplicable] captured. */
data class IconApplyParams(val pack: IconPack, val percentage: Int, val shape: dralalio.launcher.icon.IconShape)
