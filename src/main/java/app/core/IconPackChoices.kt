package app.core

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.categorization.CategoryDatabaseManager
import dralalio.launcher.icon.IconShape
import dralalio.launcher.theming.ThemeManagerImpl
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * What a pick in the icon pack list (home's menu) does. An Anycons style opens its customisation
 * sheet (AnyconsDialogTask 0 Material, 1 Outline Chroma, 2 Outline; DialogLambda 0 Dots), whose
 * Continue (with Pro; without it the sheet offers Pro) leads to the icon shape sheet
 * (AnyconsDialogTask 3); the other styles go straight to it. An installed pack is changed to
 * under the progress dialog (ResumableStep 10, "optimizing" while the icon assistant autocorrects),
 * its icons drawn again and, with the icon assistant on, the icons the user chose for it put back, and
 * then shown in its preview (ResumableStep 11); the list's own buttons open the icon assistant
 * ([showAssistant]) and tell what Anycons are ([explainAnycons]). The look picked is put in use, with the icon size
 * kept, by the icon look applier ([IconShapeApplier]).
 */
class IconPackChoices(private val activity: HomeActivity) {
    private val applier = KoinJavaComponent.get<IconApplicable>(IconApplicable::class.java)
    private val settings = KoinJavaComponent.get<SettingsSource>(SettingsSource::class.java)

    fun pick(choice: Any?) {
        activity.lifecycleScope.launch {
            val current = applier.prepare()
            when (choice) {
                is IconStyle.Wrapper -> customise(choice.style, current)
                is IconPackInfo -> change(choice, current)
            }
        }
    }

    /**
     * The icon assistant sheet (ResumableStep 12): what the assistant does, and its switch, which
     * turns it on or off ([AssistantToggleAction]); Learn more opens its help ([ToggleInfoAction]).
     */
    fun showAssistant(): AlertDialog {
        val assistant = IconPackAssistant(null, KoinJavaComponent.get(IconPackLoader::class.java), FeatureFlagsImpl(activity.preferences),
            activity.getText(R.string.icon_assistant), activity.getText(R.string.icon_assistant_feature_auto_apply_summary))
        val sheet = DialogScope(activity)
        ResumableStep(12, assistant, Icon(activity.applicationInfo.loadIcon(activity.packageManager))).invoke(sheet)
        val rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        rows.setPadding(padding, padding, padding, 0)
        sheet.blocks.filterIsInstance<DialogScope.Body>().forEach { rows.addView(TextView(activity).apply { text = it.text }) }
        var info: CoroutineFunction? = null
        for (option in sheet.options) {
            val toggle = option.action as? CoroutineFunction
            if (toggle == null) {
                rows.addView(TextView(activity).apply { text = "${option.title}\n${option.description}"; setPadding(0, padding / 2, 0, 0) })
                continue
            }
            info = option.trailing as CoroutineFunction?
            rows.addView(Switch(activity).apply {
                text = option.title
                isChecked = option.selected
                setOnCheckedChangeListener { _, checked ->
                    activity.lifecycleScope.launch {
                        @Suppress("UNCHECKED_CAST")
                        (toggle as suspend (Any?) -> Any?).invoke(checked)
                    }
                }
            })
        }
        val builder = AlertDialog.Builder(activity).setTitle(sheet.title).setView(rows).setPositiveButton(R.string.button_okay, null)
        info?.let { action ->
            builder.setNeutralButton(R.string.button_learn_more) { _, _ ->
                activity.lifecycleScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    (action as suspend (Any?) -> Any?).invoke(rows)
                }
            }
        }
        return builder.show()
    }

    /** What Anycons are (DispatchLambda 8): their three strengths, and their help article (Learn more). */
    fun explainAnycons(): AlertDialog {
        val section = HelpDialogSection(activity)
        DispatchLambda(8, Factory2()).invoke(section)
        return HelpSheets.show(activity, section) { }
    }

    private suspend fun customise(picked: IconStyle, current: IconApplyParams) {
        val style = DataHolder<Any>().apply { value = picked }
        val result = DecodeResult()
        val sheet = DialogScope(activity)
        val repository = ImageRepository(activity, activity.lifecycleScope, settings)
        val task = when (picked) {
            is IconStyle.Material -> AnyconsDialogTask(repository, emptyList<Any>(), style, picked, OptionStyle(40, true),
                OptionStyle(40, false), result, 0)
            is IconStyle.OutlineChroma -> AnyconsDialogTask(repository, emptyList<Any>(), style, picked, OptionStyle(40, true),
                OptionStyle(40, false), result, 1)
            is IconStyle.Outline -> AnyconsDialogTask(repository, emptyList<Any>(), style, picked, OptionStyle(40, true),
                OptionStyle(40, false), result, 2)
            is IconStyle.Dots -> DialogLambda(BackupRepository(activity, activity.lifecycleScope, settings,
                KoinJavaComponent.get(ThemeManagerImpl::class.java), activity.getText(R.string.anycons_customize_pro_only)),
                style, DotsSettings(picked.shape, picked.colorPalette), result, 0)
            else -> null
        }
        if (task != null) {
            task.invoke(sheet)
            if (!show(sheet, result)) return
        }
        val shape = DataHolder<Any>().apply { value = current.shape }
        val shapeResult = DecodeResult()
        val shapes = DialogScope(activity)
        AnyconsDialogTask(emptyList<Any>(), repository, shape, IconShapeSettings(activity), current.shape,
            IconPreviewSource(activity), shapeResult).invoke(shapes)
        if (!show(shapes, shapeResult)) return
        val chosen = style.value as IconStyle
        val pack = AnyconsIconPack(chosen.style, chosen.options.joinToString(".") { it.name.lowercase() })
        applier.applyIcon(IconApplyParams(pack, current.percentage, shape.value as IconShape))
        restoreIcons(pack.name())
        loadCategories()
    }

    /**
     * Anycons draw each app by its category: the app-category database is downloaded and loaded
     * (CategoryDatabaseLoader 1 and 2, its first version, the backend's stand-in); when none could
     * be had, the download's failure dialog (SchemaMigration 24).
     */
    private suspend fun loadCategories() {
        val manager = CategoryDatabaseManager(CategoryDatabaseDownloader(CredentialsProvider(BackendTokens()), OkHttpClient()))
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CategoryDatabaseLoader(manager, 1, null, 1) as suspend CoroutineScope.() -> Any?)
        if (manager.database == null) showDialog { SchemaMigration(24).invoke(it) }
    }

    private suspend fun change(pack: IconPackInfo, current: IconApplyParams) {
        applier.applyIcon(current.copy(pack = AndroidIconPack(pack.packageName)))
        val flags = FeatureFlagsImpl(activity.preferences)
        val assistant = IconPackAssistant(pack, KoinJavaComponent.get(IconPackLoader::class.java), flags,
            activity.getText(R.string.icon_assistant), activity.getText(R.string.icon_assistant_feature_auto_apply_summary))
        val mode = if (flags.enabled && flags.isAutocorrectEnabled) IconPackChangeMode.IA_AUTOCORRECT_AND_RESTORE else IconPackChangeMode.MANUAL
        val restoring = activity.lifecycleScope.async { restoreIcons(pack.packageName) }
        showDialog { ResumableStep(10, mode, assistant).invoke(it) }
        restoring.await()
        val icon: Drawable? = runCatching { activity.packageManager.getApplicationIcon(pack.packageName) }.getOrNull()
        showDialog { ResumableStep(11, assistant, icon).invoke(it) }
    }

    /**
     * Has the icons drawn again for the pack put in use and, with the icon assistant on, the icons
     * the user chose under it put back (IconAssistantController, IconRestoreTask).
     */
    private suspend fun restoreIcons(packId: String) {
        val flags = FeatureFlagsImpl(activity.preferences)
        val restore = when {
            !flags.enabled -> IconRestoreMode.ONLY_REFRESH
            flags.isAutocorrectEnabled -> IconRestoreMode.IA_AUTOCORRECT_AND_RESTORE
            else -> IconRestoreMode.IA_AUTO_RESTORE
        }
        suspendCoroutineUninterceptedOrReturn<Any?> {
            IconAssistants.controller(activity).applyIconAssistant(IconAssistantRequest(packId), restore, it)
        }
    }

    /** Shows a dialog filled by [fill] and waits until it closes. */
    private suspend fun showDialog(fill: (DialogBuilder) -> Unit) {
        val builder = AlertDialogHost(DialogHost(), activity, AnimationFactory())
        fill(builder)
        // The content binder (LambdaDispatcher 14) fills the sheet's content view.
        val content = builder.contentCallback
        if (content != null) {
            builder.contentCallback = object : CoroutineFunction {
                override fun invoke(dialog: Any?, view: Any?): Any? = content.invoke(ContentGridItem(activity), view)
            }
        }
        suspendCancellableCoroutine { continuation ->
            DialogPresenter.show(activity, builder, activity.lifecycleScope) { if (continuation.isActive) continuation.resume(Unit) }
        }
    }

    /**
     * Shows a customisation sheet and waits until it closes: its options, one picked in each group
     * (the options sharing a style), the pick running the option's action; its button (Continue,
     * or the Pro offer in its place). True when it was left by Continue ([result]).
     */
    private suspend fun show(sheet: DialogScope, result: DecodeResult): Boolean {
        val options = sheet.options
        val button = sheet.blocks.filterIsInstance<HelpDialogSection.Button>().firstOrNull()
        return suspendCancellableCoroutine { continuation ->
            val builder = AlertDialog.Builder(activity)
                .setTitle(sheet.title)
                .setCancelable(sheet.dismissible)
                .setMultiChoiceItems(options.map { it.title }.toTypedArray(), BooleanArray(options.size) { options[it].selected }) { dialog, which, _ ->
                    val picked = options[which]
                    val list = (dialog as AlertDialog).listView
                    options.forEachIndexed { i, option -> if (option.style === picked.style) list.setItemChecked(i, i == which) }
                    (picked.action as Action).invoke(picked.key)
                }
                .setNegativeButton(R.string.button_cancel, null)
                .setOnDismissListener { if (continuation.isActive) continuation.resume(result.value) }
            if (button != null) {
                builder.setPositiveButton(button.text) { dialog, _ ->
                    button.action.invoke(DebugDialog(activity, null) { dialog.dismiss() }, null, null)
                }
            }
            builder.show()
        }
    }
}
