package app.core

import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.os.UserManager
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetRestoreController
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The widgets added to home, under its other tiles: each Widget row of the launcher database is
 * shown through the launcher's app widget host ([LauncherAppWidgetHost]). Home's menu's "Add widget"
 * ([HomeMenu]) offers the installed widgets; the one picked gets an id from the host, is bound to it (the
 * system asks the user when the launcher may not bind widgets by itself) and is stored as a new
 * Widget row. The rows are read again each time home starts, so widgets restored after a backup
 * show under the ids the system gave them; a row whose widget the system doesn't know is said to
 * be one that could not be restored. A long press on a widget offers to stack another widget with
 * it ([WidgetStack]) or to replace it.
 */
class HomeWidgets(private val activity: ComponentActivity, parent: ViewGroup) : DefaultLifecycleObserver {
    private val scope = MainScope()
    private val manager = AppWidgetManager.getInstance(activity)
    private val widgets = GlobalContext.get().get<Database>().catalogDao()
    val host = LauncherAppWidgetHost(activity.applicationContext)
    val container = LinearLayout(activity)
    private var binding: Pair<Int, AppWidgetProviderInfo>? = null
    private val dialogs = ActivityDialogs(activity)
    private val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", android.content.Context.MODE_PRIVATE)
    /** The widget row whose stack sheet the next widget is picked from, and the choice made there. */
    private var placing: Pair<Int, Int?>? = null
    /** The latest [load]; a newer one cancels it, so an older read of the rows can't clear what a newer one shows. */
    private var loading: Job? = null
    private val bind = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val (id, info) = binding ?: return@registerForActivityResult
        binding = null
        if (result.resultCode == Activity.RESULT_OK) add(id, info) else host.deleteAppWidgetId(id)
    }

    init {
        container.id = R.id.home_widgets
        container.orientation = LinearLayout.VERTICAL
        parent.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        host.startListening()
        load()
    }

    /** Shows the Widget rows: a stack's widgets in one [WidgetStack] where its first widget is, the others each alone. */
    private fun load() {
        loading?.cancel()
        loading = scope.launch {
            val ids = withContext(Dispatchers.IO) { widgets.widgetIds() }
            container.removeAllViews()
            val stacks = stacks()
            ids.forEach { (row, id) ->
                val stack = stacks.firstOrNull { row in it }
                if (stack == null) {
                    if (!show(id, row, container)) failed(row)
                } else if (stack.first { it in ids } == row) {
                    val view = WidgetStack(activity)
                    container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    stack.forEach { member -> ids[member]?.let { if (!show(it, member, view)) failed(member) } }
                }
            }
        }
    }

    /** The widget stacks, each the Widget row ids of its widgets in order. */
    private fun stacks(): List<List<Int>> = prefs.getStringSet(KEY_STACKS, emptySet())!!.map { stack -> stack.split(',').map(String::toInt) }

    /**
     * A long press on the widget of row [row]: the first commit's widget stack sheet (DialogAction2's
     * default case; its Create stack button while the stack is unlocked by an arcade high score of 10
     * or more); the widget picked next joins [row]'s stack, or with Replace takes its place.
     */
    private fun offerStack(row: Int) {
        val choice = DataHolder<Int>()
        val sheet = DialogScope(activity)
        DialogAction2(-1, WidgetHost(), choice, prefs.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0) >= 10).invoke(sheet)
        val text = (sheet.options.map { it.title } + sheet.blocks.filterIsInstance<HelpDialogSection.Text>().map { it.text }).joinToString("\n\n")
        val then = { button: HelpDialogSection.Button ->
            android.content.DialogInterface.OnClickListener { _, _ ->
                button.action.invoke(null, null, null)
                placing = row to choice.value
                pick()
            }
        }
        val dialog = AlertDialog.Builder(activity).setTitle(sheet.title).setMessage(text)
        sheet.primaryButton?.let { dialog.setPositiveButton(it.text, then(it)) }
        sheet.secondaryButton?.let { dialog.setNegativeButton(it.text, then(it)) }
        dialog.show()
    }

    /** Home opened with [ADD_WIDGET] (the Features screen's "Add widget", AppsAction 0) offers the widgets. */
    override fun onResume(owner: LifecycleOwner) {
        if (activity.intent.getBooleanExtra(ADD_WIDGET, false)) {
            activity.intent.removeExtra(ADD_WIDGET)
            pick()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        host.stopListening()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scope.cancel()
    }

    /** Offers the installed widgets by name; the one picked is added. */
    fun pick(): AlertDialog {
        val providers = manager.installedProviders
        val labels = providers.map { it.loadLabel(activity.packageManager) }.toTypedArray<CharSequence>()
        return AlertDialog.Builder(activity)
            .setTitle(R.string.pref_custom_widget_add)
            .setItems(labels) { _, which -> bindNew(providers[which]) }
            .setOnCancelListener { placing = null }
            .show()
    }

    private fun bindNew(info: AppWidgetProviderInfo) {
        val id = host.allocateAppWidgetId()
        if (manager.bindAppWidgetIdIfAllowed(id, info.provider)) {
            add(id, info)
        } else {
            binding = id to info
            bind.launch(Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.profile))
        }
    }

    /**
     * Stores the bound widget [id] as a Widget row (full width, its provider's height) and shows it;
     * picked from a widget's stack sheet, it joins that widget's stack or takes its place.
     */
    private fun add(id: Int, info: AppWidgetProviderInfo) {
        val label = info.loadLabel(activity.packageManager)
        val user = activity.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(info.profile)
        val height = (info.minHeight / activity.resources.displayMetrics.density).toInt()
        val place = placing
        placing = null
        scope.launch {
            val row = withContext(Dispatchers.IO) {
                widgets.addWidget(info.provider.packageName, info.provider.className, user, id, 100, height, label).toInt()
            }
            if (place == null) {
                load()
                return@launch
            }
            val (old, choice) = place
            val stacks = stacks().filter { old !in it }
            val stack = stacks().firstOrNull { old in it } ?: listOf(old)
            if (choice == ClickListener.CREATE) {
                prefs.edit().putStringSet(KEY_STACKS, (stacks + listOf(stack + row)).map { it.joinToString(",") }.toSet()).apply()
            } else {
                val oldId = withContext(Dispatchers.IO) { widgets.widgetIds()[old].also { widgets.removeWidget(old) } }
                oldId?.let(host::deleteAppWidgetId)
                val kept = (stack.map { if (it == old) row else it }).takeIf { it.size > 1 }
                prefs.edit().putStringSet(KEY_STACKS, (stacks + listOfNotNull(kept)).map { it.joinToString(",") }.toSet()).apply()
            }
            load()
        }
    }

    /** Shows the widget [id] of row [row] in [parent]; false when the system knows no widget under it. A long press offers to stack it. */
    private fun show(id: Int, row: Int, parent: ViewGroup): Boolean {
        val info = manager.getAppWidgetInfo(id) ?: return false
        val view = host.createView(activity.applicationContext, id, info)
        view.setOnLongClickListener { offerStack(row); true }
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return true
    }

    /**
     * The Widget row [row] has no widget here (its app no longer offers it, e.g. after a restore):
     * the first commit's "could not be restored" dialog (DialogActionLambda2's default case) names the
     * app, and its Remove button removes the row (WidgetRestoreController) and takes it out of its
     * stack, so a widget added later under a reused row id shows on its own.
     */
    private fun failed(row: Int) {
        scope.launch {
            val packageName = withContext(Dispatchers.IO) { widgets.packageName(row) } ?: return@launch
            val packages = activity.packageManager
            val app = runCatching { packages.getApplicationLabel(packages.getApplicationInfo(packageName, 0)) }.getOrDefault(packageName)
            val restore = object : WidgetRestoreController(GlobalContext.get().get<Database>()) {
                override fun remove(widget: RestoredWidget) {
                    super.remove(widget)
                    val stacks = stacks().map { it - widget.id }.filter { it.size > 1 }
                    prefs.edit().putStringSet(KEY_STACKS, stacks.map { it.joinToString(",") }.toSet()).apply()
                }
            }
            dialogs.dispatch(DialogActionLambda2(app.toString(), restore, RestoredWidget(row, packageName), 25))
        }
    }

    companion object {
        /** The extra of an intent that opens home to add a widget. */
        const val ADD_WIDGET = "add_widget"

        /** The widget stacks: each the Widget row ids of its widgets, joined by commas. */
        private const val KEY_STACKS = "dralalio.launcher.key.WIDGET_STACKS"
    }
}
