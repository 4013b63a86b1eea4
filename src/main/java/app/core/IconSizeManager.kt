package app.core

import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import dralalio.launcher.R

class IconSizeManager(
    private val context: Context,
    private val preferences: SharedPreferences
) : PersistenceStore() {
    private val _userIconSizePercentage: Int by preferences.intPreference(
        "dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100
    ).apply { path { updateIconSizes() } }

    /** The icon size in percent. */
    val iconSizePercentage: Int
        get() = _userIconSizePercentage
            .coerceIn(70, 150)

    /** The icon size in percent as the user set it; setting it stores it, and the sizes follow. */
    var iconSizeSetting: Int
        get() = _userIconSizePercentage
        set(value) = preferences.edit { putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", value) }

    /** The default icon size in dp. */
    private var defaultAppIconSize = 0f

    /** App icon size in px before the popup scaling, used for launcher screens. Recomputed in [updateIconSizes]. */
    private var unscaledIconSize = 0

    /** The max icon size in px that the user has used within the last week. */
    val maxIconSize: Int
        // Defaults to the unscaled icon size, but at least the medium icon size.
        @Synchronized
        get() {
            val mediumIconSize = context.getDimensionPixelSize(R.dimen.medium_icon_size)
            // Same floor as updateIconSizes: never below the medium icon size.
            val defaultMaxIconSize = if (unscaledIconSize < mediumIconSize) mediumIconSize else unscaledIconSize
            return preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", defaultMaxIconSize)
        }

    /** @return The smallest screen density whose 48 dp icon is at least [maxIconSize] px, or 640 if none is. */
    @Synchronized
    fun computeMaxIconSize(): Int {
        // Smallest density whose 48 dp icon reaches maxIconSize; e.g. 100 px: 320 gives 96 px (too
        // small), 480 gives 144 px, so 480.
        val maxIconSize = maxIconSize
        // A 48 dp icon takes density * 48 / 160 px.
        val densities = intArrayOf(120, 160, 213, 240, 320, 480, 640)
        var density = 640
        // Later matches overwrite earlier ones, so walking downward leaves the smallest qualifying
        // density; 640 stays when none qualifies.
        for (index in densities.lastIndex downTo 0) {
            if (densities[index] * 48.0f / 160f >= maxIconSize) density = densities[index]
        }
        return density
    }

    /**
     * Updates all the computed launcher icon sizes
     */
    private fun updateIconSizes() {
        val defaultAppIconSize = defaultAppIconSize
        // E.g. 48 dp at 100% gives 48 dp; the popup size is then 48 * 24 / 28 ≈ 41.1 dp.
        val iconSize = iconSizePercentage / 100f * defaultAppIconSize
        unscaledIconSize = iconSize.dpToPx(context)

        // Scale the icon size down by 24 / 28, but not below the minimum popup item icon size, and convert it to px.
        val minLauncherIconSize = context.getDimension(R.dimen.popup_item_min_icon_size)
        val targetLauncherIconSize = (iconSize * (24f / 28f)).let {
            if (it < minLauncherIconSize) minLauncherIconSize else it
        }
        launcherIconSize = targetLauncherIconSize.dpToPx(context)
        popupIconSize = (targetLauncherIconSize.takeIf { it >= minLauncherIconSize }
            ?: minLauncherIconSize).dpToPx(context)


        val mediumIconSize = context.getDimensionPixelSize(R.dimen.medium_icon_size)
        val effectiveUnscaledIconSize =
            // Icon sizes below the medium icon size count as the medium icon size.
            if (unscaledIconSize < mediumIconSize) mediumIconSize else unscaledIconSize
        // Defaults to 0, so the first computation always stores a maximum.
        val storedMaxIconSize = preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0)
        val now = System.currentTimeMillis()
        // A larger size becomes the new maximum at once, with a fresh timestamp.
        if (effectiveUnscaledIconSize > storedMaxIconSize) {
            preferences.edit {
                putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                putInt("dralalio.launcher.key.MAX_ICON_SIZE", effectiveUnscaledIconSize)
            }
            val listeners = iconSizeListeners.listeners
            if (listeners.isNotEmpty()) {
                for (index in listeners.lastIndex downTo 0) listeners[index].onIconSizeChanged()
            }
            return
        }
        if (effectiveUnscaledIconSize < storedMaxIconSize) {
            val lastMaxTime = preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L)
            // If more than 1 week has passed since the max icon size was last reached,
            // we shrink it to the current, smaller one and notify the icon size listeners.
            if (now - lastMaxTime > 604800000L) {
                preferences.edit {
                    putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                    putInt("dralalio.launcher.key.MAX_ICON_SIZE", effectiveUnscaledIconSize)
                }
                val listeners = iconSizeListeners.listeners
                if (listeners.isNotEmpty()) {
                    for (index in listeners.lastIndex downTo 0) listeners[index].onIconSizeChanged()
                }
            }
        } else {
            // While the max icon size is in use, refresh its timestamp at most once a day.
            val lastMaxTime = preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L)
            // 86400000 ms is 1 day; this limits writes while the maximum stays in use.
            if (now - lastMaxTime > 86400000L)
                preferences.edit { putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now) }
        }
    }

    fun applyDefaultIconSize(activity: BaseLauncherActivity) {
        val iconSize = activity.getDimension(R.dimen.default_app_icon_size) +
                activity.getDimension(R.dimen.default_app_icon_size_tablet_mode_addend)
        // defaultAppIconSize starts at 0f, so the first call always computes sizes; later calls
        // recompute only when the dimension changes.
        if (iconSize == defaultAppIconSize) return
        defaultAppIconSize = iconSize
        updateIconSizes()
    }

    /** Scaled down icon size in px, used for popups. */
    private var launcherIconSize = 0

    /** Scaled down icon size in px, used for search. */
    private var popupIconSize = 0

    /** [applyIconSize] for the [ActionType] of ordinal [actionType]. */
    fun applyIconSize(imageView: ImageView, actionType: Int) = applyIconSize(imageView, ActionType.values()[actionType])

    fun applyIconSize(imageView: ImageView, actionType: ActionType) {
        val size = when (actionType) {
            ActionType.UNSCALED -> return // No-op
            ActionType.LAUNCHER_SCREEN -> unscaledIconSize
            ActionType.POPUP -> launcherIconSize
            ActionType.SEARCH -> popupIconSize
        }
        // 0 is the initial value, left until applyDefaultIconSize has computed sizes. Reassigning
        // layoutParams makes the view request a new layout.
        if (size != 0) imageView.layoutParams = imageView.layoutParams.also {
            it.height = size
            it.width = size
        } else ErrorLogger.log(
            IllegalStateException("Not applying uninitialized icon size of type $actionType")
        )
    }

    val iconSizeListeners = Listeners<IconSizeListener>()

    /** The launcher screen's icon size in px; sizes below the medium icon size count as it. */
    fun iconSize(): Int = maxOf(unscaledIconSize, context.getDimensionPixelSize(R.dimen.medium_icon_size))

    companion object
}

/** The icon size in percent ([IconSizeManager.iconSizePercentage]). */
fun IconSizeManager.getIconSizePercentage(): Int = iconSizePercentage
