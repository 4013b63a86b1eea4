/*
 * Wires the home screen's three pages (home, the app drawer and search) to one view each, and
 * shows one at a time. The init block builds the drawer's presenter, its grid list and its
 * alphabet fast scrollbar. It then collects the apps host's lists on a main-thread scope, so each
 * new drawer result resizes the grid and refills both the adapter and the scrollbar's items. In
 * the shown code, only open() changes the page and the back callback; close() cancels the shared
 * scope and closes the launcher apps.
 */
package app.core

import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.Typeface
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import dralalio.launcher.text.FontManager
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The pages of the home screen: home, the app drawer (the All Apps page, built by
 * [AllAppsPresenter]) and search. One shows at a time; home's button opens the drawer, the
 * drawer's button is the page's own (search), and back returns home.
 */
class HomePages(activity: HomeActivity, prefs: SharedPreferences) : PageNavigator {
    /**
     * Shared by the apps host, search and the drawer's collector; close() cancels it, which stops
     * all of them at once.
     */
    private val scope = MainScope()
    /**
     * Starts as HOME, but the page views keep their layout visibility until open() is first
     * called.
     */
    private var page = PageType.HOME
    private val pages = mapOf(
        PageType.HOME to activity.requireViewById<View>(R.id.home_page),
        PageType.ALL to activity.requireViewById<View>(R.id.drawer_page),
        PageType.SEARCH to activity.requireViewById<View>(R.id.search_page),
    )
    val adapter = DrawerAdapter(activity)

    /** The drawer's alphabet fast scrollbar: its letters are the sections of the drawer's list. */
    val fastScroll: FastScrollController

    /** Back on a page other than home returns home. */
    val back = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = open(PageType.HOME)
    }
    /**
     * Receives this navigator, so the apps host can switch pages through open().
     */
    val appsHost = AppsHost(activity, prefs, scope, this, org.koin.core.context.GlobalContext.get().get())
    internal val allApps: AllAppsPresenter
    val search = SearchPage(activity, appsHost, scope)

    init {
        val profiles = ProfileHost(activity)
        allApps = AllAppsPresenter(RootHolder(prefs), appsHost, profiles, WorkProfileState(activity, profiles),
            DrawerEntryFactory(activity), ContentBinder(prefs))
        // The drawer and search darken the wallpaper behind them while their background tint is on.
        if (allApps.backgroundTint == TintStyle.NORMAL) for (id in intArrayOf(R.id.drawer_page, R.id.search_page)) activity.requireViewById<View>(id).setBackgroundResource(R.color.all_apps_and_search_background_tint)
        val list = activity.requireViewById<RecyclerView>(R.id.apps_list)
        // The column count here only covers the first layout; each collected result sets it again.
        val grid = GridLayoutManager(activity, allApps.gridConfig.columnCount)
        grid.spanSizeLookup = adapter.spanSizeLookup
        list.layoutManager = grid
        list.adapter = adapter
        val drawer = DrawerState()
        drawer.screen = PageType.ALL
        drawer.adapter = adapter
        val scrollSource = ListScrollSource()
        // Gives the fast scrollbar the list's visible height and top padding each time the list is
        // laid out.
        list.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
            scrollSource.update(view.paddingTop, bottom - top, Rect())
        }
        // A missing or empty drawer result gives an empty section list, so the scrollbar then has
        // no letters.
        val sections = appsHost.lists.map { lists -> sectionsOf(lists[PageType.ALL]) }
        fastScroll = FastScrollController(scope, activity.requireViewById(R.id.drawer_scrollbar),
            activity.requireViewById(R.id.drawer_scrollbar_handle), ListHost(list), drawer,
            DrawerModel(drawer, sections, emptyFlow<Any>(), emptyFlow<Any>(), emptyFlow<Any>()), scrollSource,
            object : HapticEffect {
                override fun perform(view: View) {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            }, InsetsSourceImpl(),
            FontManager(FontSet(FontStyle(Typeface.DEFAULT, 0f))), DrawerServices(LauncherSettings(activity), null, scope))
        activity.fastScrollController = fastScroll
        scope.launch {
            appsHost.lists.collect { lists ->
                val result = lists[PageType.ALL] ?: return@collect
                // The span count is set before submit, so the adapter lays out the rows with the
                // current column count.
                grid.spanCount = allApps.gridConfig.columnCount
                adapter.submit(result, grid.spanCount)
                // Only ItemSlot entries reach the scrollbar's items, so section headers and other
                // rows are left out.
                drawer.allItems = SlotList(result.items.filterIsInstance<ItemSlot>())
            }
        }
        activity.requireViewById<View>(R.id.home_fab).setOnClickListener { open(PageType.ALL) }
        val drawerFab = activity.requireViewById<FloatingActionButton>(R.id.drawer_fab)
        val searchItem = allApps.searchItem
        // Without a search item the drawer has no button to show.
        if (searchItem == null) {
            drawerFab.hide()
        } else {
            drawerFab.setImageResource(searchItem.icon)
            drawerFab.contentDescription = searchItem.description
            drawerFab.setOnClickListener { allApps.onFabClick(it) }
        }
    }

    override fun currentPage(): PageType = page

    override fun open(page: PageType) {
        this.page = page
        // Back stays enabled only away from home; on home the callback gives back to the system.
        back.isEnabled = page != PageType.HOME
        pages.forEach { (type, view) -> view.visibility = if (type == page) View.VISIBLE else View.GONE }
    }


    fun close() {
        // Cancelling first stops the lists collector before the apps source it reads from is
        // closed.
        scope.cancel()
        appsHost.launcherApps.close()
    }

    /** The drawer's alphabet sections: each letter's first row in the list, in list order. */
    private fun sectionsOf(result: AllAppsResult?): List<Section> {
        val sections = ArrayList<Section>()
        // Positions count every item, headers included. For example, slots A, A and B at 0, 1 and
        // 2 give the sections (A, 0) and (B, 2); the second A is dropped as a duplicate.
        result?.items?.forEachIndexed { position, item ->
            val header = (item as? ItemSlot)?.section
            if (header != null && sections.none { it.header == header }) {
                sections.add(Section(header, position))
            }
        }
        return sections
    }
}
