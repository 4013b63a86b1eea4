package app.core

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.text.FontChooserDelegate
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Home's menu, opened by a long press on the home page: adding a widget ([HomeWidgets.pick]), the
 * font chooser, the icon settings (the icon shape dialog, the icon size, the icon packs installed) and
 * the at-a-glance styles.
 */
class HomeMenu(private val activity: HomeActivity, private val icons: ItemIcons, private val widgets: HomeWidgets) {
    init {
        activity.requireViewById<View>(R.id.home_page).setOnLongClickListener {
            show()
            true
        }
    }

    fun show(): AlertDialog {
        val entries = arrayOf(R.string.pref_custom_widget_add, R.string.pref_font, R.string.icon_shape, R.string.icon_size, R.string.icon_packs,
            R.string.at_a_glance_styles)
        return AlertDialog.Builder(activity)
            .setItems(entries.map { activity.getText(it) }.toTypedArray()) { _, which ->
                when (entries[which]) {
                    R.string.pref_custom_widget_add -> widgets.pick()
                    R.string.pref_font -> showFonts()
                    R.string.icon_shape -> showIconShapes()
                    R.string.icon_size -> showIconSizes()
                    // The at-a-glance styles screen, opened from the home page (CaseContinuation 9).
                    R.string.at_a_glance_styles -> CaseContinuation(9).invoke(ColorGridItem(activity), activity.requireViewById(R.id.home_page))
                    else -> showIconPacks()
                }
            }
            .show()
    }

    /**
     * The font chooser (DialogActionLambda2 10): the built-in fonts and the font files of the
     * user's fonts directory; a pick is applied by its handler ([FontSelectionHandler]), and the
     * "See all" rows open their sheets ([FontSheets]).
     */
    fun showFonts(): AlertDialog {
        val delegate = GlobalContext.get().getOrNull<FontChooserDelegate>() ?: FontChooserDelegate(activity)
        val files = FontDirectoryManager(activity).fontsDirectory.listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
        val sheet = DialogScope(activity)
        DialogActionLambda2(delegate, files, ColorModeProvider(activity.preferences), 10).invoke(sheet)
        sheet.onSelected = object : ActionFunction {
            override fun invoke(row: Any?): Any? = FontSheets(activity, delegate, files).open(row)
        }
        return SheetDialogs.show(activity, sheet, activity.lifecycleScope)
    }

    /** The icon shape dialog (DispatchLambda 9): a pick tells its listener, which stores the shape. */
    fun showIconShapes(): AlertDialog {
        val settings = GlobalContext.get().getOrNull<IconShapeSettings>() ?: IconShapeSettings(activity)
        val section = HelpDialogSection(activity)
        DispatchLambda(9, settings).invoke(section)
        val options = section.blocks.filterIsInstance<HelpDialogSection.Option>()
        @Suppress("UNCHECKED_CAST")
        val listener = section.toggleListener as (Any?, Any?) -> Any?
        return AlertDialog.Builder(activity)
            .setTitle(section.title)
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), options.indexOfFirst { !it.checkBox && it.selected }) { dialog, which ->
                val option = options[which]
                listener(option.key, if (option.checkBox) !option.selected else true)
                dialog.dismiss()
            }
            .show()
    }

    /** The icon size, in percent of the default size. */
    fun showIconSizes(): AlertDialog {
        val sizes = intArrayOf(70, 80, 90, 100, 110, 125, 150)
        return AlertDialog.Builder(activity)
            .setTitle(R.string.icon_size)
            .setSingleChoiceItems(sizes.map { "$it %" }.toTypedArray(), sizes.indexOf(icons.sizes.iconSizeSetting)) { dialog, which ->
                icons.sizes.iconSizeSetting = sizes[which]
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The icon packs: the Anycons styles, then the icon packs installed ([IconPackCollector]); a
     * pick is put in use, and the icon assistant and what Anycons are are a button away ([IconPackChoices]).
     */
    fun showIconPacks() {
        val anycons = activity.getString(R.string.anycons)
        activity.lifecycleScope.launch {
            val packs = IconPackCollector(null, AppLauncherContext(activity)).collect()
            val labels = packs.map {
                when (it) {
                    is IconStyle.Wrapper -> it.style.resolveName(anycons)
                    is IconPackInfo -> it.label
                    else -> it.toString()
                }
            }
            AlertDialog.Builder(activity)
                .setTitle(R.string.icon_packs)
                .setItems(labels.toTypedArray()) { _, which -> IconPackChoices(activity).pick(packs[which]) }
                .setNeutralButton(R.string.icon_assistant) { _, _ -> IconPackChoices(activity).showAssistant() }
                .setPositiveButton(R.string.anycons_explanation_button) { _, _ -> IconPackChoices(activity).explainAnycons() }
                .show()
        }
    }
}
