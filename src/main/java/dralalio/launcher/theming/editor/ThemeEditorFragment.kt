package dralalio.launcher.theming.editor

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.ActionDispatcher3
import app.core.ActionFunction
import app.core.ActivityStarter
import app.core.BaseLauncherActivity
import app.core.BottomSheetBuilder
import app.core.ChipContainerHolder
import app.core.ClockStyles
import app.core.ColorModeProvider
import app.core.CombinedPalettes
import app.core.DatabaseQueryTask
import app.core.DialogActionLambda2
import app.core.ErrorReporter
import app.core.FavoritesSettings
import app.core.FlowDispatch
import app.core.FontDirectoryManager
import app.core.FontFileRequest
import app.core.FontSelectionRepository
import app.core.GridBindingHelper
import app.core.HelpDialogSection
import app.core.HelpSheets
import app.core.IconApplicable
import app.core.IconMetrics
import app.core.IconPackRegistry
import app.core.IconPackSettings
import app.core.MenuActionHandler
import app.core.MenuClickListener
import app.core.NumericFontWeight
import app.core.PaletteState
import app.core.ResultHolder
import app.core.ScopeGlobal
import app.core.ScopeLocal
import app.core.ScopeNone
import app.core.SheetDialogs
import app.core.SqliteDatabase
import app.core.SwitchLambda
import app.core.SystemIconPack
import app.core.ThemeConverters
import app.core.ThemeFileReader
import app.core.ThemeManagerHolder
import app.core.ThemeRecord
import app.core.ThemeRepository
import app.core.ThemeState2
import app.core.ThemeStateHolder
import app.core.ValueEntry
import app.core.ValueFilter
import app.core.ValueSourceImpl
import app.core.WallpaperHolder
import app.core.WallpaperPickerViewModel
import app.core.WallpaperPicks
import app.core.WallpaperRecord
import app.core.WallpaperSaveViewModel
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.text.FontChooserDelegate
import dralalio.launcher.theming.ThemeManagerImpl
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.theming_ng.FontConfig
import dralalio.launcher.theming.theming_ng.FontFamily
import dralalio.launcher.theming.theming_ng.LocaleInfo
import dralalio.launcher.theming.theming_ng.ThemeKey
import dralalio.launcher.theming.theming_ng.ThemeState
import dralalio.launcher.theming.theming_ng.UserSource
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

/**
 * The theme editor. In [ThemeEditorActivity] it is the editor: the wallpaper, picked in the
 * gallery or the theme's own, is moved and zoomed in the [WallpaperCropView], and the menu
 * ([MenuClickListener]) opens the at-a-glance styles, the font chooser, the wallpaper's colours for
 * the theme colour and the global settings, or drops the edits. Done crops the wallpaper
 * (ThemeFileReader 27), sets it ([WallpaperPicks.set]), keeps the theme as a Theme row
 * ([ThemeConverters.toThemeModel], SwitchLambda 24) and applies it; the result tells the activity
 * that a wallpaper was applied. Added over the settings by their "Edit current theme" entry
 * (MultiTypeDispatcher 4, with the wallpaper source as argument), it opens the editor activity on
 * the applied theme and takes itself off the back stack again; "Create theme" starts the activity
 * without it, for a new theme made of the launcher's current settings.
 */
class ThemeEditorFragment : Fragment() {
    private val database: Database by lazy { KoinJavaComponent.get(Database::class.java) }
    private val manager: ThemeManagerImpl by lazy { KoinJavaComponent.get(ThemeManagerHolder::class.java) as ThemeManagerImpl }

    /** The editor of the theme; null until the theme is loaded. */
    var model: LauncherViewModel? = null
        private set
    lateinit var cropView: WallpaperCropView
        private set

    /** The wallpaper in the crop view, with its 1px transparent border; null while there is none. */
    private var wallpaper: Bitmap? = null
    private val picker = WallpaperPickerViewModel()
    private val saving = WallpaperSaveViewModel()
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewLifecycleOwner.lifecycleScope.launch {
            // Kept in the arguments, the pick is shown again when the editor is made anew (a font picked).
            requireArguments().putParcelable(ARG_PICKED_IMAGE, uri)
            runCatching { WallpaperPicks.readImage(requireContext(), uri) }
                .onSuccess { show(it) }
                .onFailure { fail(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity !is ThemeEditorActivity) {
            startActivity(Intent(requireContext(), ThemeEditorActivity::class.java).putExtras(requireArguments()))
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (container == null) null else inflater.inflate(R.layout.theme_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cropView = view.requireViewById(R.id.theme_editor_crop_view)
        cropView.setOnInteractionStateChangedListener(
            ChipContainerHolder(view.requireViewById(R.id.theme_editor_hint), view.requireViewById(R.id.theme_editor_menu)))
        view.requireViewById<View>(R.id.theme_editor_image).setOnClickListener { imagePicker.launch("image/*") }
        view.requireViewById<View>(R.id.theme_editor_done).setOnClickListener { save() }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { picker.events.collect { if (it == WallpaperPickerViewModel.SELECT_NEW_WALLPAPER) imagePicker.launch("image/*") } }
        scope.launch { saving.events.collect { if (it == WallpaperSaveViewModel.APPLY_WITHOUT_SAVING) applyWithoutSaving() } }
        scope.launch { load(view) }
    }

    /** Loads the theme to edit and its wallpaper (the image picked in the editor, if any), then sets the editor going. */
    private suspend fun load(view: View) {
        val editCurrent = requireArguments().containsKey(ARG_WALLPAPER_SOURCE)
        @Suppress("DEPRECATION")
        val picked = requireArguments().getParcelable<Uri>(ARG_PICKED_IMAGE)
        val (record, image) = withContext(Dispatchers.IO) {
            val applied = ThemeRepository(database.archiveDao()).findEntry().getOrNull()?.name
            val record = applied?.let { themeRecord(it) }
            record to (picked?.let { runCatching { WallpaperPicks.readImage(requireContext(), it) }.getOrNull() } ?: wallpaperOf(record))
        }
        val theme = if (editCurrent && record != null) themeOf(record.themeId, record, record.createdAt)
            else themeOf("thm_" + UUID.randomUUID(), null, System.currentTimeMillis())
        val activity = requireActivity() as AppCompatActivity
        val model = LauncherViewModel(theme)
        model.open(ThemeState2(image?.let { withContext(Dispatchers.Default) { paletteOf(it) } }
            ?: manager.currentWallpaperPalette ?: WallpaperColorPalette(Color.BLACK, null, null, 0)))
        val palette = manager.colorPalette
        model.state.paletteFlow.flow.value = MenuActionHandler(3, 18, null).invoke(palette, CombinedPalettes(palette, palette, palette, palette), null) as PaletteState
        val fonts = GlobalContext.get().getOrNull<FontChooserDelegate>() ?: FontChooserDelegate(activity)
        model.fontFlow.value = fonts
        model.gridFlow.value = GridBindingHelper(EditorDialogs(activity, false))
        val settings: WallpaperHolder = KoinJavaComponent.get(WallpaperHolder::class.java)
        model.wallpaperFlow.value = WallpaperHolder(KoinJavaComponent.get(SharedPreferences::class.java), settings.dispatcher, settings.store)
            .also { it.appScope = EditorDialogs(activity, true) }
        model.starter = ActivityStarter(activity)
        this.model = model
        // A theme colour picked is kept in the arguments, as the picked image is, for the editor made anew.
        if (requireArguments().containsKey(ARG_THEME_COLOR)) model.setThemeColor(requireArguments().getInt(ARG_THEME_COLOR))

        val loading = view.requireViewById<View>(R.id.theme_editor_loading)
        loading.setOnClickListener(MenuClickListener(model, 0))
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            theme.consent.state.collect { (it.weight as? NumericFontWeight)?.let { color -> requireArguments().putInt(ARG_THEME_COLOR, color.value) } ?: requireArguments().remove(ARG_THEME_COLOR) }
        }
        scope.launch { model.loading.collect { loading.visibility = if (it) View.VISIBLE else View.GONE } }
        scope.launch {
            fonts.request.collect {
                if (it != null) {
                    fonts.request.value = null
                    showFonts(fonts)
                }
            }
        }
        for ((id, entry) in listOf(R.id.theme_editor_reset to 1, R.id.theme_editor_glance to 2, R.id.theme_editor_font to 3,
                R.id.theme_editor_color to 4, R.id.theme_editor_global to 5)) {
            view.requireViewById<View>(id).setOnClickListener(MenuClickListener(model, entry))
        }
        if (image != null) show(image) else showSheet(3, picker)
    }

    /** Shows [image] to crop; the theme is shown with its colours. */
    private suspend fun show(image: Bitmap) {
        val bordered = Bitmap.createBitmap(image.width + 2, image.height + 2, Bitmap.Config.ARGB_8888)
        Canvas(bordered).drawBitmap(image, 1f, 1f, null)
        val palette = withContext(Dispatchers.Default) { paletteOf(image) }
        model?.state?.themeFlow?.flow?.value = ThemeState2(palette)
        wallpaper = bordered
        cropView.setBitmap(bordered)
    }

    /** The font chooser (DialogActionLambda2 10), as home's menu shows it; a pick is applied by its handler. */
    private fun showFonts(fonts: FontChooserDelegate) {
        val activity = requireActivity() as BaseLauncherActivity
        val files = FontDirectoryManager(activity).fontsDirectory.listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
        val sheet = BottomSheetBuilder(activity)
        DialogActionLambda2(fonts, files, ColorModeProvider(activity.preferences), 10).invoke(sheet)
        SheetDialogs.show(activity, sheet, viewLifecycleOwner.lifecycleScope)
    }

    /** A sheet of ActionDispatcher3 ([kind] 2: the wallpaper can't be saved; 3: it is unavailable) for [viewModel]. */
    private fun showSheet(kind: Int, viewModel: Any) {
        val sheet = BottomSheetBuilder(requireContext())
        ActionDispatcher3(kind, viewModel).invoke(sheet)
        SheetDialogs.show(requireContext(), sheet, viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Done: the wallpaper cropped as moved and zoomed becomes the wallpaper and the theme's, the
     * theme is kept and applied. Without a wallpaper of its own the theme can't be saved (a sheet
     * offers to apply it without saving).
     */
    private fun save() {
        val model = model ?: return
        val bordered = wallpaper ?: return showSheet(2, saving)
        model.setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                @Suppress("UNCHECKED_CAST")
                val crop = ThemeFileReader(cropView, bordered, null, 27) as suspend CoroutineScope.() -> Any?
                val cropped = crop(this) as Bitmap
                WallpaperPicks.set(requireContext(), cropped) { file -> keep(model.theme, file) }.getOrThrow()
            }.onFailure {
                model.setLoading(false)
                fail(it)
            }
        }
    }

    /**
     * Keeps [theme] with the wallpaper [file], and the font and at-a-glance style the launcher has
     * now (the editor's menu picks them for the launcher), as a Theme row and applies it (the theme
     * log, its colour); the editor ends before the launcher takes the new colours, so it is not
     * drawn again.
     */
    private suspend fun keep(theme: FontFileRequest, file: File) {
        val state = theme.consent.state.value
        val current = themeOf("", null, 0L).consent.state.value
        theme.consent.state.value = ThemeState(file.nameWithoutExtension, current.config, state.fontFile, state.scope,
            state.weight, current.localeInfo, state.scale)
        val record = ThemeConverters.toThemeModel(theme)
        withContext(Dispatchers.IO) { FlowDispatch.execute(database, false, true, SwitchLambda(24, database.snapshotDao(), record)) }
        ThemeRepository(database.archiveDao()).fetchValue(ThemeKey(record.themeId, System.currentTimeMillis())).getOrThrow()
        manager.setThemeColor(record.themeColorOverride)
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(HAS_APPLIED_WALLPAPER to true))
    }

    /** The theme's colour is applied, nothing is kept, and the editor ends. */
    private fun applyWithoutSaving() {
        manager.setThemeColor((model?.theme?.consent?.state?.value?.weight as? NumericFontWeight)?.value)
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(HAS_APPLIED_WALLPAPER to false))
        manager.applyColors(true, false, null, null)
    }

    private fun fail(error: Throwable) {
        ErrorReporter.report(error.toString(), error)
        Toast.makeText(context ?: return, R.string.error_unknown, Toast.LENGTH_SHORT).show()
    }

    /** The Theme row of [themeId], or null when there is none (DatabaseQueryTask 25). */
    private fun themeRecord(themeId: String): ThemeRecord? =
        DatabaseQueryTask(themeId, 25).invoke(SqliteDatabase(database.openHelper.readableDatabase)) as ThemeRecord?

    /** The theme's own wallpaper when the launcher keeps its file, else the system's; null when neither can be read. */
    private fun wallpaperOf(record: ThemeRecord?): Bitmap? {
        val kept = (record?.let { DatabaseQueryTask(it.wallpaperId, 28).invoke(SqliteDatabase(database.openHelper.readableDatabase)) } as WallpaperRecord?)
            ?.takeIf { it.type == WallpaperPicks.TYPE_USER }?.let { File(File(requireContext().filesDir, "user_wallpapers"), it.data) }
        if (kept != null && kept.isFile) return kept.inputStream().use { BitmapFactory.decodeStream(it) }
        return try {
            WallpaperManager.getInstance(requireContext()).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)
                ?.let { ParcelFileDescriptor.AutoCloseInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) } }
        } catch (e: SecurityException) {
            null
        }
    }

    /** The wallpaper colours of [image]. */
    private fun paletteOf(image: Bitmap): WallpaperColorPalette {
        val colors = WallpaperColors.fromBitmap(image)
        return WallpaperColorPalette(colors.primaryColor.toArgb(), colors.secondaryColor?.toArgb(), colors.tertiaryColor?.toArgb(), 0)
    }

    /**
     * The theme [themeId] as [record] stores it (the one applied, edited); without one, a new theme of
     * the launcher's current icon pack, size and shape, font, at-a-glance style and top padding, read
     * where the themes screen's apply puts them.
     */
    private suspend fun themeOf(themeId: String, record: ThemeRecord?, createdAt: Long): FontFileRequest {
        val icons = KoinJavaComponent.get<IconApplicable>(IconApplicable::class.java).prepare()
        val font = KoinJavaComponent.get<FontSelectionRepository>(FontSelectionRepository::class.java).loadFontSelection().getOrNull()
        val preferences: SharedPreferences = KoinJavaComponent.get(SharedPreferences::class.java)
        val state = ThemeState(
            record?.wallpaperId ?: "",
            FontConfig(record?.let { FontFamily.ofId(it.fontId) } ?: FontFamily.of(font?.request),
                record?.preferHybridMode ?: font?.useHybrid ?: false),
            if (record == null) IconPackSettings(icons.pack, icons.percentage, IconMetrics(icons.shape.id))
                else IconPackSettings(record.iconPackPackageName?.let { IconPackRegistry.get(it) } ?: SystemIconPack.INSTANCE,
                    record.iconSizePercentage, IconMetrics(record.iconShapeId)),
            when (record?.textColorStrategy) {
                0 -> ScopeLocal.LOCAL
                1 -> ScopeGlobal.GLOBAL
                else -> ScopeNone.NONE
            },
            record?.themeColorOverride?.let { NumericFontWeight(it) },
            LocaleInfo(record?.atAGlanceStyleUuid ?: ClockStyles.current(preferences).toString()),
            record?.topPaddingPercentage ?: preferences.getFloat(FavoritesSettings.KEY_TOP_PADDING, 1f),
        )
        return FontFileRequest(themeId, UserSource.USER, ThemeStateHolder(state), createdAt)
    }

    companion object {
        /** The key of the editor's result, which says whether it applied a wallpaper ([HAS_APPLIED_WALLPAPER]). */
        const val RESULT_KEY = "theme_editor_result"
        const val HAS_APPLIED_WALLPAPER = "hasAppliedWallpaper"

        /** The argument "Edit current theme" gives: the editor opens on the applied theme. */
        const val ARG_WALLPAPER_SOURCE = "arg_wallpaper_source"

        /** The argument under which the image picked in the editor is kept. */
        private const val ARG_PICKED_IMAGE = "arg_picked_image"

        /** The argument under which the theme colour picked in the editor is kept. */
        private const val ARG_THEME_COLOR = "arg_theme_color"
    }
}

/**
 * The theme editor's dialogs, shown over its [activity]: each entry is filled into a sheet
 * ([BottomSheetBuilder], the colour grids) or, with [help], a [HelpDialogSection] (the global
 * settings), and closing the dialog closes the entry.
 */
class EditorDialogs(private val activity: AppCompatActivity, private val help: Boolean) : ValueSourceImpl() {
    override fun resolve(screen: ValueFilter?, content: ActionFunction): ResultHolder {
        val entry = super.resolve(screen, content) as ValueEntry
        val dialog = if (help) {
            val section = HelpDialogSection(activity)
            content.invoke(section)
            HelpSheets.show(activity, section) { entry.update() }
        } else {
            val sheet = BottomSheetBuilder(activity)
            content.invoke(sheet)
            SheetDialogs.show(activity, sheet, activity.lifecycleScope)
        }
        dialog.setOnDismissListener { entry.update() }
        return entry
    }
}
