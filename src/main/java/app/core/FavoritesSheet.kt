package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R

/** The favourites as a sheet edits them: the apps of the favourites feed, in its order. */
class FavoritesCollection(val feed: FeedEntry) : AppCollection(FeedEntry.FAVORITES_ID, 0) {
    private val apps: List<AppEntry> get() = feed.items.filterIsInstance<AppEntry>()

    override val size: Int get() = apps.size

    override fun iterator(): Iterator<AppEntry> = apps.iterator()

    /** The picked apps, in their order, then the feed's shortcuts, which the sheet doesn't list. */
    override fun commit(items: List<AppEntry>, ordered: Boolean) {
        feed.setAll(items + feed.items.filter { it !is AppEntry })
    }
}

/** The favourites sheet: pick the apps of home's favourites and drag them into order. */
class FavoritesSheet(source: FavoritesCollection, services: LauncherServices) : AppSelectionSheet(source, l = services)

/** The launcher as its menus see it: the application context and its installed packages. */
class AppLauncherContext(context: Context) : LauncherContext {
    private val appContext = context.applicationContext
    private val loader = PackageContext(appContext.packageManager)

    override fun getAppContext(): Context = appContext

    override fun getPackageManager(): PackageManager = appContext.packageManager

    override fun getLoader(): PackageContext = loader
}

/**
 * Shows a sheet as a dialog over the activity: its header as the title, its rows in a list
 * (dragging a row asks the sheet to move it) and its done button. The sheet starts when shown and
 * stops (storing its edits) and ends when the dialog closes.
 */
object SheetHost {
    fun show(context: Context, sheet: BaseSheet): AlertDialog {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = sheet.adapter()
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean =
                sheet.onMove(from.bindingAdapterPosition, to.bindingAdapterPosition)

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(list)
        sheet.onViewCreated(list)
        val done = sheet.doneButton
        val dialog = AlertDialog.Builder(context)
            .setTitle(sheet.header()?.title)
            .setView(list)
            .setPositiveButton(done?.description ?: context.getString(R.string.button_done), null)
            .setOnDismissListener {
                sheet.onStop()
                sheet.onDestroy()
            }
            .create()
        dialog.setOnShowListener { sheet.onStart() }
        // The title follows the selection (e.g. "2 apps selected").
        sheet.adapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                dialog.setTitle(sheet.header()?.title)
            }
        })
        dialog.show()
        return dialog
    }
}
