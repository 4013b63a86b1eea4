/*
 * Builds the all-apps drawer list. Launchable entries load off the main thread, then private-space
 * and work-section apps are split out of them. Rows are emitted for a favorites header, the
 * remaining apps, a private-space block whose content depends on whether that space is locked, the
 * work section and trailing settings entries. The init block does the first load and then
 * registers listeners, so later preference or work-profile changes rebuild the list through
 * reloadItems. The result carries both the rows and the flat items list, and the notification
 * source shares that same list.
 */
package app.core

import android.content.SharedPreferences
import android.view.View
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.ceil
import kotlinx.coroutines.withContext

internal class AllAppsPresenter(
    uiInteractionProvider: RootHolder,
    appsHost: AppsHost,
    private val appsContentHost: ProfileSource,
    private val workProfileState: WorkProfileState,
    private val shortcutInfoFactory: DrawerEntryFactory,
    private val appsViewState: ContentBinder,
) : BaseAppsPresenter(appsHost, PageType.ALL, intArrayOf(9, 3), uiInteractionProvider = uiInteractionProvider),
    AllAppsContract, SharedPreferences.OnSharedPreferenceChangeListener {

    override val mode = FeatureCategory.ALL_APPS

    /**
     * When the "toolbar" preference is set this is null, so no search button is offered.
     */
    override val searchItem = if (settingsReader.getBoolean("toolbar", false)) null else DoneButton(
        R.drawable.ic_ip_act_search, 1, context.getString(R.string.search_apps_hint),
        true
    )

    /**
     * Read once at construction; the preference listener below does not refresh it.
     */
    private var currentTint = if (settingsReader.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", TintDefaults.ALL_APPS)) TintStyle.NORMAL else TintStyle.NONE

    override val backgroundTint: TintStyle get() = currentTint

    private val favoritesItem = SectionItem(R.drawable.ic_ip_act_star_small, "", "favorites", 0L, R.drawable.ic_ip_act_star, 0x2a)
    private val settingsItem = SectionItem(R.drawable.ic_ip_act_circle_small, context.getString(R.string.niagara_launcher), "settings", 0L, R.drawable.ic_ip_act_settings, 0x28)

    // The first id is skipped; the second one identifies the private space section
    private val privateSpaceId = IdGenerator.nextId.run {
        // getAndIncrement returns the value before incrementing. If the counter stands at 5, ids 5
        // and 6 are consumed and privateSpaceId becomes 6.
        getAndIncrement()
        getAndIncrement()
    }
    /**
     * The attached listener rebuilds the list whenever this flag changes, so hiding a locked
     * private space applies immediately.
     */
    private val shouldHidePrivateSpace by settingsReader.booleanPreference("dralalio.launcher.key.HIDE_PRIVATE_SPACE", false)
        .also { it.addListener { reloadItems() } }

    init {
        loadItems()
        workProfileState.observe(this)
        settingsReader.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            "dralalio.launcher.key.SHOW_WORK_SECTION",
            "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP" -> {
                // Either key can change which sections appear, so the whole list is rebuilt.
                reloadItems()
            }
            "toolbar" -> {
                settingsReader.getBoolean("toolbar", false)
                ToolbarController.refresh(this)
            }
        }
    }

    override suspend fun buildItems(): AllAppsResult {
        // appsCopy is a mutable copy, so removals below leave shortcutInfo intact for the
        // private-space and work filters.
        val shortcutInfo = withContext(dispatcherProvider.io) { launcherApps.loadApps(this@AllAppsPresenter) }
        val appsCopy = ArrayList(shortcutInfo)

        val showWorkSection = settingsReader.getBoolean("dralalio.launcher.key.SHOW_WORK_SECTION", true)
        val itemUser = if (showWorkSection) WorkSection.appsOf(context, shortcutInfo) else emptyList()
        // Private-space apps come from the loaded list, whether or not the work section is shown.
        val workProfileApps = shortcutInfo.filter { it.isPrivateSpace }

        if (workProfileApps.isNotEmpty()) {
            // The capacity is sized for the private-space apps at the 0.75 load factor: 6 apps
            // give ceil(6 / 0.75) = 8 buckets.
            val excludedApps = HashSet<ShortcutInfo3>(ceil(workProfileApps.size / 0.75f).toInt(), 0.75f)
            excludedApps.addAll(workProfileApps)
            excludedApps.addAll(itemUser)
            appsCopy.removeAll(excludedApps)
        }
        // This also runs when no private-space apps exist, so work-section apps are always removed
        // from the main block.
        appsCopy.removeAll(itemUser.toSet())

        val builder = ItemsBuilder(shortcutInfo.size)
        val items = builder.items

        // Favorites header
        items.add(HeaderEntry(favoritesItem, -1))

        val count = gridConfig.columnCount
        // The span row covers the full column count before the first app row.
        builder.add(SpanRow(count))

        appsCopy.forEach {
            builder.add(rowFactory.create(ItemSlot(id = it)))
        }

        if (workProfileApps.isNotEmpty()) {
            val privateSpaceSection = SectionItem(
                R.drawable.ic_ip_act_shield,
                context.getString(R.string.private_space),
                "private_space", privateSpaceId, 0, 0x30
            )
            // Locked: one entry (30) is shown unless the hide preference is set. Unlocked: entry
            // 31, every private app, then entry 32.
            if (appsContentHost.isPrivateSpaceLocked) {
                if (!shouldHidePrivateSpace) {
                    shortcutInfoFactory.create(30).also {
                        builder.add(ItemSlot(id = it, container = privateSpaceSection))
                    }
                }
            } else {
                shortcutInfoFactory.create(31).also {
                    builder.add(ItemSlot(id = it, container = privateSpaceSection))
                }
                workProfileApps.forEach { workApp ->
                    builder.add(rowFactory.create(ItemSlot(id = workApp, container = privateSpaceSection)))
                }
                shortcutInfoFactory.create(32).also {
                    builder.add(ItemSlot(id = it, container = privateSpaceSection))
                }
            }
        }

        WorkSection.add(context, builder, rowFactory, itemUser)

        // Settings entries keep a fixed order. Entry 25 appears only when content is loaded and
        // entry 20 only with the fallback icon, while entries 24 and 21 are always added.
        if (appsViewState.isLoaded) {
            shortcutInfoFactory.create(25).also { builder.add(ItemSlot(0, it, container = settingsItem)) }
        }
        if (workProfileState.fallbackIcon) {
            shortcutInfoFactory.create(20).also { builder.add(ItemSlot(0, it, container = settingsItem)) }
        }
        shortcutInfoFactory.create(24).also { builder.add(ItemSlot(0, it, container = settingsItem)) }
        shortcutInfoFactory.create(21).also { builder.add(ItemSlot(0, it, container = settingsItem)) }

        with(notificationSource()) {
            this.items = items
            if (isEnabled) {
                // Restore runs only when the source is enabled, and consentFlow is assumed
                // non-null in that case.
                consentFlow!!.restore(null, items)
            }
        }

        return AllAppsResult(builder.run { rows }, items)
    }

    override fun onFabClick(fab: View) {
        super.onFabClick(fab)
        controller.switchTo(3)
    }

    /**
     * Long press skips the base handling and switches directly, and returning true marks the press
     * consumed.
     */
    override fun onFabLongPress(fab: FloatingActionButton, percent: Float): Boolean {
        controller.switchTo(3)
        return true
    }

    override val isSearchAvailable: Boolean get() = false
}
