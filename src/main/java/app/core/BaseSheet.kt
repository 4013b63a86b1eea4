package app.core

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A sheet of the launcher (a page of rows over the home screen, such as the favourites editor):
 * its kind, the ids of the items it edits, its rows ([items], built by [loadSections] whenever the
 * sheet starts or [refresh] is asked for) and the adapter that shows them. [instanceCounter] says
 * the sheet edits an item inside another (a folder's apps).
 */
abstract class BaseSheet(
    val dependencies: SheetDependencies,
    val kind: SheetKind,
    val itemIds: IntArray,
    val instanceCounter: Boolean,
) {
    val context: Context get() = dependencies.context
    val preferences: SharedPreferences get() = dependencies.preferences
    val iconCache: IconCache get() = dependencies.iconCache
    val apps: Any get() = dependencies.appStore

    /** The scope of the sheet's work; it ends with the sheet. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The rows shown now. */
    val items = ArrayList<Any>()

    /** Set while the sheet's edits are being stored, so change events it caused are ignored. */
    var needsReload = false

    private val sheetAdapter = SheetAdapter(this)
    private var loading: Job? = null

    fun adapter(): SheetAdapter = sheetAdapter

    open fun header(): SheetHeader? = null

    open val doneButton: SheetButton? get() = null

    /** Builds the sheet's rows (a [SheetContent]). */
    abstract suspend fun loadSections(): Any

    /** The sheet kind events are logged under, or null to log none. */
    open fun origin(): SheetKind? = kind

    /** Builds the rows again and shows them, dropping a build still under way. */
    fun refresh() {
        loading?.cancel()
        loading = scope.launch {
            val content = loadSections() as SheetContent
            items.clear()
            items.addAll(content.items)
            sheetAdapter.notifyDataSetChanged()
        }
    }

    open fun onStart() {
        needsReload = false
        refresh()
    }

    open fun onStop() {
        loading?.cancel()
    }

    open fun onDestroy() {
        scope.cancel()
    }

    open fun onViewCreated(view: View) {}

    /** A row was checked or unchecked; true when the sheet applied it. */
    open fun onToggle(item: AppItem, selected: Boolean): Boolean = false

    /** A row was dragged from one position to another; true when the move is allowed. */
    open fun onMove(fromPosition: Int, toPosition: Int): Boolean = false

    open fun onItemClick(item: SheetItem) {}

    /** The sheet's source may have changed while the sheet was away: its rows are built again. */
    fun onSourceChanged() {
        refresh()
    }

    /** Apps of a collection changed: the whole content, and which were changed, added or removed. */
    open fun onSourceChanged(
        source: AppCollection,
        items: List<AppEntry>,
        changed: List<AppEntry>,
        added: List<AppEntry>,
        removed: List<AppEntry>,
        ordered: Boolean,
    ) {
        refresh()
    }

    /** Runs an action row of the sheet. */
    fun runAction(action: SheetAction) {
        scope.launch { action.handler() }
    }
}
