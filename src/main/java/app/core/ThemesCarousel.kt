package app.core

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.icon.IconShape
import dralalio.launcher.savesystem.Database
import dralalio.launcher.themes.ThemeSettings
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.ThemeManagerImpl
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.theming_ng.FontFamily
import dralalio.launcher.theming.theming_ng.ThemeKey
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.UiAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The themes screen's carousel ([ThemesActivity]): the stored themes as cards ([ThemePreviewItem]),
 * the predefined ones and then the user's, their previews made as ThemeFileReader 19 and
 * [ThemePreviewBlock] make them. It snaps the centred card, which [ThemeScrollListener] scales and
 * whose colours and action it gives the buttons; the action button applies the centred theme
 * ([applyTheme]), or offers Pro for a Pro theme; the delete button removes it ([confirmDelete]).
 * The community button opens the community themes sheet (ActionDispatcher3 6): sharing the
 * applied theme ([ThemeSharingController.shareTheme]) or importing a theme file, which goes to home
 * ([ThemeFiles]).
 */
class ThemesCarousel(private val activity: ThemesActivity) : RecyclerView.Adapter<ThemesCarousel.Card>() {
    private val database: Database = KoinJavaComponent.get(Database::class.java)
    private val appliedThemes = ThemeRepository(database.archiveDao())
    private val community = CommunityThemesViewModel()
    private val ui = UiControllerImpl(activity.lifecycleScope)
    private val importPicker = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) ThemeFiles.openAtHome(activity, uri)
    }

    /** Shows the stored themes, the theme [themeId] (else the applied one) centred. */
    fun start(themeId: String?) {
        val list = activity.themesList
        list.layoutManager = RecyclerLayoutManager(activity)
        list.adapter = this
        activity.snapHelper.attachToRecyclerView(list)
        list.addOnScrollListener(ThemeScrollListener(activity))
        // Side padding of half the list less half a card (200dp and its 8dp margins): any card, the first and the last too, can be centred.
        list.addOnLayoutChangeListener { view, left, _, right, _, _, _, _, _ ->
            val side = (right - left) / 2 - (108 * activity.resources.displayMetrics.density).toInt()
            view.setPadding(side, view.paddingTop, side, view.paddingBottom)
        }
        activity.actionFab.setOnClickListener { centred()?.let { act(it) } }
        activity.primaryButton.setOnClickListener { showCommunitySheet() }
        activity.secondaryButton.setOnClickListener { centred()?.let { confirmDelete(it) } }
        activity.lifecycleScope.launch { load(themeId) }
        activity.lifecycleScope.launch { community.events.collect { onCommunityRequest(it) } }
        activity.lifecycleScope.launch {
            ui.actions.collect { action ->
                if (action is UiAction.ShowShareError) {
                    val sheet = BottomSheetBuilder(activity)
                    ActionDispatcher3(5, action.error).invoke(sheet)
                    SheetDialogs.show(activity, sheet, activity.lifecycleScope)
                }
            }
        }
    }

    private suspend fun load(themeId: String?) {
        val previews = activity.themesModel.previews
        val items = withContext(Dispatchers.IO) {
            val applied = appliedThemes.findEntry().getOrNull()?.name
            val predefined = BuiltInThemesCompanion.listFor(activity.themesModel.selectedStyle)
            val user = userThemes()
            coroutineScope {
                @Suppress("UNCHECKED_CAST")
                (ThemeFileReader(activity, null, 19) as suspend CoroutineScope.() -> Any?)(this)
                for (theme in user) {
                    @Suppress("UNCHECKED_CAST")
                    launch { (ThemePreviewBlock(theme, activity, null, 13) as suspend CoroutineScope.() -> Any?)(this) }
                }
            }
            val pro = (KoinJavaComponent.getOrNull<SettingsSource>(SettingsSource::class.java))?.current()?.enabled == true
            // A user theme with Pro's parts (an Anycons style, the Pro font) is Pro's, as a predefined one is.
            (predefined + user).mapIndexed { index, theme ->
                val record = (theme as ThemeDescriptor).record
                val proParts = record.iconPackPackageName?.let { AnyconsIdParser.isValid(it) } == true
                    || FontFamily.ofId(record.fontId).request() == FallbackFontRequest
                item(index, theme, applied, if (pro || index >= predefined.size && !proParts) ApplicableTheme() else ProOnlyTheme())
            }
        }
        this.previews = previews.entries.associate { (it.key as ThemeDescriptor).record.themeId to it.value }
        activity.themesModel.items.submit(items)
        notifyDataSetChanged()
        val first = items.indexOfFirst { it.key == themeId }.takeIf { it >= 0 } ?: items.indexOfFirst { it.selected }
        activity.themesList.scrollToPosition(maxOf(first, 0))
        // Once laid out, the centred card is snapped and the buttons follow it; the action button, given its label and
        // icon while the list was laid out, is measured again with them.
        activity.themesList.post {
            activity.actionFab.requestLayout()
            val manager = activity.themesList.layoutManager ?: return@post
            val centre = activity.snapHelper.findSnapView(manager) ?: return@post
            val distance = activity.snapHelper.calculateDistanceToFinalSnap(manager, centre) ?: return@post
            activity.themesList.scrollBy(distance[0], distance[1])
        }
    }

    private var previews: Map<String, android.graphics.Bitmap> = emptyMap()

    /** The themes the user made or imported, oldest first (of all the Theme rows, TaskDispatcher2 14). */
    private fun userThemes(): List<ThemeDescriptor> {
        @Suppress("UNCHECKED_CAST")
        val themes = FlowDispatch.execute(database, true, false) { connection -> TaskDispatcher2(14).invoke(DatabaseHost(connection as DbConnection)) } as List<ThemeRecord>
        return themes.filter { it.creationReason != BuiltInThemesCompanion.CREATION_REASON }.sortedBy { it.createdAt }.map { ThemeDescriptor(null, it) }
    }

    private fun item(index: Int, theme: ThemeDescriptor, applied: String?, tag: PreviewTag): ThemePreviewItem {
        val record = theme.record
        val color = record.themeColorOverride ?: Color.GRAY
        val colors = ImageLoader(activity)
        colors.backgroundColor = color
        colors.contentColor = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
        // An Anycons style is no app to install: it is applied as the icon settings apply it.
        val status = if (tag is ApplicableTheme && record.iconPackPackageName != null && !AnyconsIdParser.isValid(record.iconPackPackageName)
                && !installed(record.iconPackPackageName)) MissingIconPackTheme() else tag
        return ThemePreviewItem(index, record.themeId, theme, record.themeId, null, ThemeSettings(), 1,
            record.themeId == applied, null, activity, colors, ColorDrawable(color), null, null, status, index, record.themeId)
    }

    private fun installed(packageName: String): Boolean =
        try {
            activity.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }

    /** The card centred now, or null when there are none. */
    fun centred(): ThemePreviewItem? {
        val manager = activity.themesList.layoutManager as? RecyclerLayoutManager ?: return null
        val view = activity.snapHelper.findSnapView(manager) ?: return null
        return activity.themesModel.items[manager.positionOf(view)] as ThemePreviewItem?
    }

    /** The action button on [item]: apply it, offer Pro for it, or tell of its missing icon pack. */
    private fun act(item: ThemePreviewItem) {
        when (item.status) {
            // The apply runs to its end though a change it makes recreates this screen.
            is ApplicableTheme -> activity.lifecycleScope.launch(NonCancellable) { applyTheme(item) }
            is ProOnlyTheme -> activity.purchaseService.value.showUpgrade(null, 6)
            else -> {
                val record = (item.entry as ThemeDescriptor).record
                val pack = IconPackInfo(0L, record.iconPackPackageName, record.iconPackDisplayName, true)
                val dialog = AlertDialogHost(DialogHost(), activity, AnimationFactory())
                DialogActionLambda2(activity, record.iconPackDisplayName ?: record.iconPackPackageName, pack, 22).invoke(dialog)
                DialogPresenter.show(activity, dialog, activity.lifecycleScope) { }
            }
        }
    }

    /**
     * Applies [item]: it becomes the applied theme (the theme log, [ThemeRepository]); its icon pack,
     * size and shape are put in use as the icon settings do ([IconApplicable]), its at-a-glance style
     * and top padding stored as their settings keep them, its wallpaper set as the editor sets it
     * ([WallpaperPicks.use]), its font applied as the font chooser does ([FontSelectionRepository]),
     * and its colours made the launcher's (its colour override, else the system's or the wallpaper's;
     * its text colour mode), and the launcher's screens are drawn again with them ([ThemeColorsApplier]).
     */
    suspend fun applyTheme(item: ThemePreviewItem) {
        val record = (item.entry as ThemeDescriptor).record
        appliedThemes.fetchValue(ThemeKey(record.themeId, System.currentTimeMillis())).getOrThrow()
        KoinJavaComponent.get<IconApplicable>(IconApplicable::class.java).applyIcon(IconApplyParams(
            record.iconPackPackageName?.let { IconPackRegistry.get(it) } ?: SystemIconPack.INSTANCE, record.iconSizePercentage, IconShape.fromKey(record.iconShapeId)))
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit {
            record.atAGlanceStyleUuid.toIntOrNull()?.let { putInt(ClockStyles.KEY, it) }
            putFloat(FavoritesSettings.KEY_TOP_PADDING, record.topPaddingPercentage)
        }
        withContext(Dispatchers.IO) { WallpaperPicks.userFile(activity, record.wallpaperId) }?.let { WallpaperPicks.use(activity, record.wallpaperId, it) }
        KoinJavaComponent.get<FontSelectionRepository>(FontSelectionRepository::class.java)
            .applyFontSelection(FontConfig(FontFamily.ofId(record.fontId).request(), record.preferHybridMode))
        val manager = KoinJavaComponent.get(ThemeManagerHolder::class.java) as ThemeManagerImpl
        manager.setThemeColor(record.themeColorOverride)
        val wallpaper = manager.currentWallpaperPalette ?: WallpaperColorPalette(Color.BLACK, null, null, 0)
        val darkText = when (record.textColorStrategy?.let { ThemeMode.values().getOrNull(it) }) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            null -> wallpaper.prefersDarkText(WallpaperColorPalette.BRIGHTNESS_AUTO)
        }
        val palette = WallpaperColorPalette(wallpaper.primary, wallpaper.secondary, wallpaper.tertiary,
            if (darkText) WallpaperColorPalette.HINT_SUPPORTS_DARK_TEXT else 0)
        ThemeColorsApplier(manager, true, false, null, palette)(activity.lifecycleScope)
    }

    /** Asks whether to delete [item]'s theme (TaskDispatcher2 19); Delete removes its row and the carousel shows the rest. */
    private fun confirmDelete(item: ThemePreviewItem) {
        val dialog = AlertDialogHost(DialogHost(), activity, AnimationFactory())
        TaskDispatcher2(19).invoke(dialog)
        DialogPresenter.show(activity, dialog, activity.lifecycleScope) { result ->
            if (result == 0) activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    DatabaseQueryTask((item.entry as ThemeDescriptor).record.themeId, 24).invoke(SqliteDatabase(database.openHelper.writableDatabase))
                }
                activity.currentPosition = -1
                load(null)
            }
        }
    }

    private fun showCommunitySheet() {
        val sheet = BottomSheetBuilder(activity)
        ActionDispatcher3(6, community).invoke(sheet)
        SheetDialogs.show(activity, sheet, activity.lifecycleScope)
    }

    private fun onCommunityRequest(request: Any?) {
        when (request) {
            CommunityThemesViewModel.SHARE_THEME -> activity.lifecycleScope.launch { ThemeFiles.controller(activity, ui).shareTheme(activity) }
            CommunityThemesViewModel.IMPORT_THEME -> importPicker.launch(arrayOf("*/*"))
        }
    }

    override fun getItemCount(): Int = activity.themesModel.items.count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card =
        Card(LayoutInflater.from(parent.context).inflate(R.layout.theme_preview_item, parent, false))

    override fun onBindViewHolder(holder: Card, position: Int) {
        val item = activity.themesModel.items[position] as ThemePreviewItem
        holder.title.text = item.title
        holder.title.setTextColor(item.imageLoader.contentColor)
        val preview = previews[item.key]
        if (preview != null) holder.preview.setImageBitmap(preview) else holder.preview.setImageDrawable(item.background)
    }

    /** A theme card: its preview and its name. */
    class Card(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.requireViewById(R.id.theme_preview)
        val title: TextView = view.requireViewById(R.id.theme_title)
    }
}

/**
 * Theme files: the controller that shares, exports and imports them ([ThemeSharingController]) and
 * the import of a picked or opened theme file, which the controller runs from home.
 */
object ThemeFiles {
    /** The sharing controller, for a screen whose UI [ui] drives. */
    @JvmStatic
    fun controller(activity: BaseLauncherActivity, ui: UiController): ThemeSharingController {
        val database: Database = KoinJavaComponent.get(Database::class.java)
        val sharer = dralalio.launcher.theming.sharing.ThemeSharer(activity.applicationContext,
            dralalio.launcher.theming.sharing.ThemeImporter(activity.applicationContext, ThemeSerialFormat()),
            database, ThemeRepository(database.archiveDao()))
        return ThemeSharingController(sharer, KoinJavaComponent.get(ErrorReporter::class.java), ui,
            KoinJavaComponent.get(dralalio.launcher.theming.ThemeRepository::class.java))
    }

    /** Hands the theme file at [uri] to home, which imports it ([importAtHome]). */
    @JvmStatic
    fun openAtHome(activity: BaseLauncherActivity, uri: android.net.Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri, activity, HomeActivity::class.java)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ConsentSource.importTheme(intent, activity, null)
    }

    /** Imports the theme file an intent to home opens (ACTION_VIEW with its uri); other intents are left alone. */
    @JvmStatic
    fun importAtHome(home: HomeActivity, intent: Intent?) {
        val uri = intent?.data ?: return
        if (intent.action != Intent.ACTION_VIEW) return
        intent.data = null
        home.lifecycleScope.launch { controller(home, UiControllerImpl(home.lifecycleScope)).importTheme(home, uri) }
    }
}
