package app.core

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Home's launcher items: a long press on an app of the drawer opens its details dialog
 * ([ItemDetailsDialog]), whose rows run their actions through [AppItemActionHandler]; home's
 * favourites list shows the item store's favourites. A long press on a shortcut there or in the
 * drawer opens its sheet ([showShortcut]). The drawer is built again when App rows
 * change (an app hidden, shown again or renamed).
 */
class HomeAppItems(private val activity: HomeActivity, private val pages: HomePages, widgets: HomeWidgets) : DefaultLifecycleObserver {
    val database: Database = GlobalContext.get().get(Database::class)
    val store: ItemStore = database.itemStore()
    private val repository = AppRepository(activity.applicationContext, database)

    /** Home's folders, made from the favourites sheet ([createFolder]); home shows them after the favourites. */
    private val folders = ArrayList<LauncherItem>()

    /** The dialog source the details dialogs are shown through (an action closes them). */
    val details = ActivityDialogs(activity)

    /** The dialog source further dialogs of the actions are opened through. */
    val dialogs = ActivityDialogs(activity)
    private val scope = object : TaskScope, CoroutineScope by activity.lifecycleScope {}
    private val reload = Runnable { pages.allApps.reloadItems() }
    private val favorites = FavoritesAdapter()

    /** The icons of the drawer and the favourites. */
    val icons = ItemIcons(activity)

    init {
        pages.adapter.icons = icons
        pages.search.adapter.icons = icons
        icons.follow(pages.search.adapter)
        HomeMenu(activity, icons, widgets)
        icons.follow(pages.adapter)
        icons.follow(favorites)
        val list = activity.requireViewById<RecyclerView>(R.id.apps_list)
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnLongClickListener {
                    val position = list.getChildAdapterPosition(view)
                    when (val item = (pages.adapter.items.getOrNull(position) as? ItemSlot)?.id) {
                        is AppEntry -> showDetails(item)
                        is ShortcutItem -> showShortcut(item, null)
                        else -> return@setOnLongClickListener false
                    }
                    true
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        val favoritesList = activity.requireViewById<RecyclerView>(R.id.favorites_list)
        favoritesList.layoutManager = LinearLayoutManager(activity)
        favoritesList.adapter = favorites
        // A long press on the favourites edits them in the favourites sheet.
        favoritesList.setOnLongClickListener {
            editFavorites()
            true
        }
        store.favorites.addListener(favorites)
        scope.launch {
            val kept = withContext(Dispatchers.IO) { FavoritesFeed.folders(activity, database) }
            folders.addAll(kept)
            favorites.notifyDataSetChanged()
        }
        AppRepository.addRowListener(reload)
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        store.favorites.removeListener(favorites)
        AppRepository.removeRowListener(reload)
        icons.close()
    }

    /** Opens the details dialog of the app, with its actions. */
    fun showDetails(item: AppEntry) {
        details.resolve(ActionFunction { builder -> fillDetails(builder as DialogBuilder, item) })
    }

    /** Shows, hides and removes shortcuts of the app list and the favourites; it asks its questions over home. */
    private val shortcuts by lazy {
        val koin = GlobalContext.get()
        ShortcutListController(activity, dialogs, koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
    }

    /**
     * Opens the sheet of a shortcut of the app list or of [container] (a feed: the favourites):
     * whether the app list shows it ([ShortcutListController]), and, in a feed, its removal
     * ([ShortcutEditor] through CoroutineBody 20).
     */
    fun showShortcut(item: ShortcutItem, container: FeedEntry?) {
        val shortcut = try {
            shortcuts.repository.resolveItem(item, null)
        } catch (e: ShortcutCreationException) {
            item
        }
        val sheet = ItemSheet(activity)
        sheet.setTitle(shortcut.identifier)
        sheet.setContentView(R.layout.dialog_content_item_details)
        val rows = sheet.requireViewById<LinearLayout>(R.id.item_details_actions)
        val inflater = LayoutInflater.from(activity)
        val toggle = inflater.inflate(R.layout.item_details_toggle, rows, false)
        toggle.requireViewById<TextView>(R.id.item_details_toggle_title).setText(R.string.shortcut_show_in_app_list)
        toggle.requireViewById<CompoundButton>(R.id.item_details_toggle_box).isChecked = shortcut.isShownInAppList
        toggle.setOnClickListener {
            sheet.dismiss(false)
            scope.launch { shortcuts.updateShownInAppList(shortcut, !shortcut.isShownInAppList) }
        }
        rows.addView(toggle)
        if (container != null) {
            val remove = inflater.inflate(R.layout.item_details_action, rows, false) as TextView
            remove.setText(R.string.app_options_remove)
            remove.setOnClickListener {
                LoadGateway.launch(scope, null, 0, CoroutineBody(ShortcutEditor(shortcuts, container), shortcut, sheet, null, 20), 3)
            }
            rows.addView(remove)
        }
        sheet.show()
    }

    /** Opens the favourites sheet: pick the favourites and put them in order. */
    fun editFavorites(): android.app.AlertDialog = SheetHost.show(activity, FavoritesSheet(FavoritesCollection(store.favorites), services()))

    /** Deletes home's folders (CoroutineBody 19): their Feed rows, then the folder on home. */
    private val folderEditor by lazy { GroupEditor(GlobalContext.get().get(), folders, favorites) }

    /**
     * Create folder (the favourites sheet): the apps picked in a sheet of their own become a folder
     * on home, a feed of the Feed table (type 1, its id the type in the top byte), kept by [FavoritesFeed].
     */
    private fun createFolder(): android.app.AlertDialog {
        val id = (1 shl 24) or ((folders.maxOfOrNull { (it as GroupItem).id and 0xFFFF } ?: 0) + 1)
        val feed = FeedEntry(id)
        FavoritesFeed.keep(activity, database, feed, 1)
        feed.addListener {
            val items = feed.items
            activity.runOnUiThread {
                if (items.isNotEmpty()) {
                    val index = folders.indexOfFirst { (it as GroupItem).id == id }
                    val group = GroupItem(id, items.toList<LauncherItem>())
                    if (index >= 0) folders[index] = group else folders.add(group)
                    favorites.notifyDataSetChanged()
                }
            }
        }
        return SheetHost.show(activity, FavoritesSheet(FavoritesCollection(feed), services()))
    }

    /** A folder's sheet: its apps (a tap opens one) and Delete folder ([folderEditor], CoroutineBody 19). */
    private fun showFolder(group: GroupItem) {
        val sheet = ItemSheet(activity)
        sheet.setTitle(folderLabel(group))
        sheet.setContentView(R.layout.dialog_content_item_details)
        val rows = sheet.requireViewById<LinearLayout>(R.id.item_details_actions)
        val inflater = LayoutInflater.from(activity)
        for (item in group.items) {
            val row = inflater.inflate(R.layout.item_details_action, rows, false) as TextView
            row.text = (item as ShortcutInfo3).getIdentifier()
            row.setOnClickListener { BoundItem(0, item, 0, null, 0).onItemClick(null, null, it) }
            rows.addView(row)
        }
        val delete = inflater.inflate(R.layout.item_details_action, rows, false) as TextView
        delete.setText(R.string.folder_delete)
        delete.setOnClickListener { LoadGateway.launch(scope, null, 0, CoroutineBody(folderEditor, group, sheet, null, 19), 3) }
        rows.addView(delete)
        sheet.show()
    }

    /**
     * Add shortcut (page 2) and Select more shortcuts (page 3) of the favourites sheet: the shortcuts
     * the apps publish ([ShortcutCallback.queryShortcuts] over each profile); a tap keeps the
     * shortcut and adds it to the sheet's feed, as an accepted pin request does ([PinRequests.keep]).
     */
    private fun addShortcut(page: Int, source: FavoritesCollection) {
        val callback = PackageChanges.of(activity).callback
        val sheet = ItemSheet(activity)
        sheet.setTitle(if (page == 2) R.string.pref_add_shortcut else R.string.app_options_select_more_shortcuts)
        sheet.setContentView(R.layout.dialog_content_item_details)
        val rows = sheet.requireViewById<LinearLayout>(R.id.item_details_actions)
        for (user in ProfileHost(activity).profiles) {
            for (found in ShortcutCallback.queryShortcuts(callback, callback.apiLevel, null, user as android.os.UserHandle, null, 0)) {
                val shortcut = (found as ShortcutWrapper).info
                val row = LayoutInflater.from(activity).inflate(R.layout.item_details_action, rows, false) as TextView
                row.text = shortcut.shortLabel ?: shortcut.id
                row.setOnClickListener {
                    PinRequests.keep(activity, shortcut, source.feed)
                    sheet.dismiss(false)
                }
                rows.addView(row)
            }
        }
        sheet.show()
    }

    /** A folder is named by its apps' labels. */
    private fun folderLabel(group: GroupItem) = group.items.joinToString(", ") { (it as ShortcutInfo3).getIdentifier() }

    private fun services(): LauncherServices {
        val koin = GlobalContext.get()
        val profiles = ProfileHost(activity)
        val appStore = AppStore(activity, profiles)
        val settings = LauncherSettings(activity)
        val hiddenApps = HiddenAppsMenuController(null, DialogScope(activity), settings, null, AppLauncherContext(activity),
            ActionRunner.lazy(1) { HiddenAppsMenu(activity, database) }, activity.lifecycleHolder)
        val services = LauncherServices(
            activity, activity.preferences, appStore, koin.get(), settings, activity.preferences, profiles, appStore.usage,
            pages, activity.window.decorView, koin.get<FavoritesRepository>(), profiles, koin.get<FolderRepository>(),
            koin.get<ShortcutRepository>(), SheetActionFactory(), Prompts(activity, profiles), hiddenApps,
            SheetNavigator { page, from -> if (page == 4) createFolder() else addShortcut(page, (from as AppSelectionSheet).source as FavoritesCollection) }, appStore.usage, WorkProfileState(activity, profiles), repository,
        )
        return services
    }

    private fun fillDetails(dialog: DialogBuilder, item: AppEntry) {
        val ui = ItemDetailsDialog(
            activity, activity.preferences, scope, details, dialogs, ErrorReporter(), ResetAction {},
            ActionLogger("all_apps", null), store, item, ActivityMsg(item),
            GlobalContext.get().getOrNull<SettingsSource>() ?: SettingsSource(), ProPurchaseService(activity),
            AppLauncher(activity),
            ActionRunner.lazy(1) { LaunchHelper { activity.startActivity(Intent(activity, SettingsActivity::class.java)) } },
            ProfileHost(activity), DataContext(scope, repository, database) { AppRepository.notifyRowsChanged() },
            ItemDetailsDialog.DialogFactory { { next: Any? -> fillDetails(next as DialogBuilder, item) } }, ItemDetailsDialog.EditSession {},
        )
        val handler = AppItemActionHandler(3, ui, ItemDetailsDialog::class.java, "onActionClick",
            "onActionClick(Lapp/core/DetailsAction;Ljava/lang/Object;Landroid/view/View;)Ljava/lang/Object;", 0, 0)
        val context = dialog.context
        val favorite = store.favorites.contains(item)
        val muted = store.mutedBlacklist.contains(item)
        val actions = listOf(
            DetailsAction(if (favorite) ActionLabel.FAVORITES_REMOVE else ActionLabel.FAVORITES_ADD,
                context.getText(if (favorite) R.string.app_options_favorites_remove else R.string.app_options_favorites_add), true, null),
            DetailsAction(ActionLabel.RENAME, context.getText(R.string.item_rename), true, null),
            DetailsAction(ActionLabel.EDIT, context.getText(R.string.app_options_edit_icon_or_name), true, null),
            DetailsAction(ActionLabel.BLACKLIST_ADD, context.getText(R.string.app_options_app_list_blacklist_add), true, null),
            DetailsAction(if (muted) ActionLabel.MUTE_BLACKLIST_REMOVE else ActionLabel.MUTE_BLACKLIST_ADD,
                context.getText(if (muted) R.string.app_options_mute_blacklist_remove else R.string.app_options_mute_blacklist_add), true, null),
            DetailsAction(ActionLabel.APP_INFO, context.getText(R.string.app_options_info), true, null),
            DetailsAction(ActionLabel.PLAY_STORE, context.getText(R.string.app_options_play_store), true, null),
            DetailsAction(ActionLabel.USAGE_STATS, context.getText(R.string.app_options_usage_stats), true, null),
            DetailsAction(ActionLabel.ADD_TO_CATEGORY, context.getText(R.string.app_options_add_to_category), true, null),
            DetailsAction(ActionLabel.EXTRACT_APK, context.getText(R.string.app_options_extract_apk), true, null),
            DetailsAction(ActionLabel.PRO_TOGGLE, context.getText(R.string.app_options_pro_toggle), true) { store.toggledItems.contains(item) },
            DetailsAction(ActionLabel.UNINSTALL, context.getText(R.string.app_options_uninstall), true, null),
        )
        dialog.setTitle(item.label)
        dialog.setContentView(R.layout.dialog_content_item_details, CoroutineFunction { _, content ->
            val rows = (content as View).requireViewById<LinearLayout>(R.id.item_details_actions)
            for (action in actions) {
                // A row with a checked state is a check box row (CheckableRow); the others are plain.
                val view = LayoutInflater.from(context).inflate(if (action.checked != null) R.layout.item_details_toggle else R.layout.item_details_action, rows, false)
                val row = if (view is TextView) ActionRow(view, view) else CheckableRow(view,
                    view.requireViewById(R.id.item_details_toggle_title), view.requireViewById(R.id.item_details_toggle_box))
                action.bindRow(row)
                view.setOnClickListener { handler.invoke(action, row, it) }
                rows.addView(view)
            }
            kotlin.Unit
        })
    }

    /** Home's favourites: the item store's favourites in their order; a tap opens the app or shortcut. */
    private inner class FavoritesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Runnable {
        private var items: List<ShortcutInfo3> = store.favorites.items

        override fun run() {
            activity.runOnUiThread {
                items = store.favorites.items
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size + folders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.drawer_app_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = folders.getOrNull(position - items.size) as GroupItem?
            if (group != null) {
                holder.itemView.requireViewById<TextView>(R.id.item_label).text = folderLabel(group)
                icons.bind(holder.itemView.requireViewById(R.id.item_icon), group.items[0] as ShortcutInfo3)
                holder.itemView.contentDescription = folderLabel(group)
                holder.itemView.setOnClickListener { showFolder(group) }
                holder.itemView.setOnLongClickListener { editFavorites(); true }
                return
            }
            val item = items[position]
            val label = item.getIdentifier()
            holder.itemView.requireViewById<TextView>(R.id.item_label).text = label
            icons.bind(holder.itemView.requireViewById(R.id.item_icon), item)
            holder.itemView.contentDescription = label
            holder.itemView.setOnClickListener { BoundItem(0, item, 0, null, 0).onItemClick(null, null, it) }
            // A shortcut's long press opens its sheet.
            if (item is ShortcutItem) {
                holder.itemView.setOnLongClickListener { showShortcut(item, store.favorites); true }
            } else {
                holder.itemView.setOnLongClickListener { editFavorites(); true }
            }
        }
    }
}
