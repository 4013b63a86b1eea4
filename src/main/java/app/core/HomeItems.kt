package app.core

import android.content.ComponentName
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.text.FontSettings
import dralalio.launcher.text.TypefaceRepository
import dralalio.launcher.theming.ThemeAwareWallpaper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Home's list of items under the at-a-glance tile: the media card of a media session (the playing
 * one first; while Features > Media player is on) and the notifications, ranked. It is built again
 * whenever home starts, the notification listener or its notifications change, and when a
 * swiped-away session is handed back to the listener.
 */
class HomeItems(private val activity: ComponentActivity, parent: ViewGroup) : DefaultLifecycleObserver {
    private val scope = MainScope()
    private val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
    val services = NotificationServices(activity, prefs)
    val list = RecyclerView(activity)
    val adapter = HomeItemsAdapter(PrivateSpaceSettings(SettingsHolder(UserBinder())))
    private val root = RootHolder(prefs)
    private val wallpaper = ThemeAwareWallpaper(null, null, prefs)
    private val cards = HashMap<MediaSession.Token, MediaPlayerCard>()

    init {
        list.id = R.id.home_items
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        parent.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.animator = CardAnimator(list, adapter)
        // A row swiped away is dismissed by its item (a notification: NotificationEntry.tryDismiss).
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) = false

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                ((holder as HomeItemsAdapter.Row).item as? ControlListener)?.onConnectRequested(0)
                refresh()
            }
        }).attachToRecyclerView(list)
        activity.lifecycle.addObserver(this)
        scope.launch {
            @OptIn(ExperimentalCoroutinesApi::class)
            ListenerProvider.changes
                .flatMapLatest { ListenerProvider.getListener()?.playback?.changes ?: flowOf(0) }
                .collect { refresh() }
        }
    }

    override fun onStart(owner: LifecycleOwner) = refresh()

    override fun onDestroy(owner: LifecycleOwner) {
        scope.cancel()
        cards.values.forEach(::release)
        cards.clear()
    }

    /** Builds the items again from the connected listener's notifications and media sessions. */
    fun refresh() {
        val listener = ListenerProvider.getListener()
        val entries = listener?.entries?.values?.toList().orEmpty()
        val items = ArrayList<HomeScreenItem>()
        mediaCard(listener.takeIf { prefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false) }, entries)?.let(items::add)
        entries.filter { !it.groupSummary && !it.isSilent && it.dismissReason == null && !NotificationEntry.isMediaNotification(it) }
            .sortedWith(NotificationEntry::compareByPriority)
            .mapTo(items) { NotificationTile(it, services, false) }
        root.items = items
        adapter.submit(items)
    }

    /**
     * The card of the media session to show: the active sessions (the listener's access lets the
     * launcher read them) that posted a media notification, less those handed back from a
     * swiped-away card; the playing one first. A card is kept as long as its session is shown.
     */
    private fun mediaCard(listener: NotificationListener?, entries: List<NotificationEntry>): MediaPlayerCard? {
        val sessions = if (listener == null) emptyList() else
            activity.getSystemService(MediaSessionManager::class.java)!!
                .getActiveSessions(ComponentName(activity, NotificationListener::class.java))
        val shown = sessions.filter { it.packageName !in listener!!.playback.allowedPackages }
            .mapNotNull { controller ->
                entries.firstOrNull { NotificationEntry.isMediaNotification(it) && it.packageName == controller.packageName }
                    ?.let { controller to it }
            }
        // The playing sessions first (OrderingComparator's playback order).
        val playingFirst = OrderingComparator(29)
        val chosen = shown.sortedWith { a, b -> playingFirst.compare(a.first, b.first) }.firstOrNull()
        val card = chosen?.let { (controller, entry) ->
            cards.getOrPut(controller.sessionToken) { newCard(controller, entry) }.also { it.entry = entry }
        }
        cards.entries.removeAll { (_, kept) -> (kept !== card).also { gone -> if (gone) release(kept) } }
        return card
    }

    private fun newCard(controller: MediaController, entry: NotificationEntry): MediaPlayerCard {
        val controls = FeatureHostHolder(ActivityDialogs(activity))
        return MediaPlayerCard(CardState(controller, MEDIA_VIEW_TYPE, entry), root, activity, services.host, wallpaper, scope,
            { controls }, restoreTarget, MediaLoggerImpl())
    }

    /** Where a dismissed media card comes back: the home items, shown again. */
    private val restoreTarget by lazy {
        val database = org.koin.core.context.GlobalContext.get()
            .get<dralalio.launcher.savesystem.Database>(dralalio.launcher.savesystem.Database::class, null, null)
        object : RestoreTarget(RestoreDao(database)) {
            override fun restore(user: UserRef?, component: ComponentName?, bounds: android.graphics.Rect?, options: android.os.Bundle?) = refresh()
        }
    }

    private fun release(card: MediaPlayerCard) {
        card.mediaController.unregisterCallback(card.callback)
        wallpaper.listeners.remove(card)
    }

    companion object {
        /** The view type of the media card's row (MediaPlayerCard's own). */
        const val MEDIA_VIEW_TYPE = 45
    }
}

/** What notification rows are bound with: the icon sizes, the UI typeface and the notification features. */
class NotificationServices(context: Context, prefs: android.content.SharedPreferences) {
    val store: PersistenceStore = IconSizeManager(context, prefs)
    val fonts = FontSettings(prefs)
    val typefaces = TypefaceRepository(fonts)
    val host = FeatureHostImpl(context)
    val profiles = ProfileHost(context)
}

/**
 * A notification on home: its row ([NotificationEntry.bindView]) with its reply and action chips.
 * A tap opens a conversation that can be replied to in its popup ([NotificationPopup]), any other
 * notification's content.
 */
class NotificationTile(val entry: NotificationEntry, private val services: NotificationServices, private val expanded: Boolean) :
    HomeScreenItem(VIEW_TYPE), ControlListener {
    override fun bind(holder: AppScope) {
        entry.bindView(services.store, services.typefaces, services.host, entry.viewModel(), (holder as NotificationRowHolder).views,
            expanded, entry.isMessaging, true)
    }

    override fun compareTo(other: Any?): Int = entry.compareTo((other as NotificationTile).entry)

    override fun onConnectRequested(flags: Int): Boolean = entry.tryDismiss(services.host)

    override fun onControlClick(itemBinder: ItemBinder, holder: AppScope, view: View) {
        if (!expanded && entry.viewModel().messagingStyle?.replyAction != null) {
            NotificationPopup(view.context, entry, services).show()
        } else {
            entry.sendContentIntent(services.host, view, true)
        }
    }

    /** A long press opens the settings of the notification's channel. */
    override fun onLongClick(event: LongClickEvent?, holder: AppScope, view: View): Boolean =
        NotificationEntry.openChannelSettings(entry, services.profiles, view)

    companion object {
        const val VIEW_TYPE = 46
    }
}

/** The row holder of a notification. */
class NotificationRowHolder(view: View) : AppScope() {
    val views = NotificationViewHolder(view)

    init {
        content = view
    }
}

/**
 * Adapter of home's list: a row per [HomeScreenItem] (the media card, notifications). Taps on a row
 * and on its controls go to the item's [ControlListener] with [binder].
 */
class HomeItemsAdapter(private val binder: ItemBinder) : RecyclerView.Adapter<HomeItemsAdapter.Row>() {
    var items: List<HomeScreenItem> = emptyList()
        private set

    class Row(val holder: AppScope) : RecyclerView.ViewHolder(holder.content) {
        var item: HomeScreenItem? = null
    }

    fun submit(items: List<HomeScreenItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val inflater = LayoutInflater.from(parent.context)
        val row = if (viewType == HomeItems.MEDIA_VIEW_TYPE) {
            Row(CardViewHolder(inflater.inflate(R.layout.home_tile_media_player, parent, false)))
        } else {
            Row(NotificationRowHolder(inflater.inflate(R.layout.home_tile_notification, parent, false)))
        }
        val click = View.OnClickListener { view ->
            (row.item as? ControlListener)?.onControlClick(binder, row.holder, view)
        }
        row.itemView.setOnClickListener(click)
        row.itemView.setOnLongClickListener { view -> (row.item as? ControlListener)?.onLongClick(null, row.holder, view) ?: false }
        for (id in intArrayOf(R.id.action_skip_previous, R.id.action_play, R.id.action_skip_next)) {
            row.itemView.findViewById<View>(id)?.setOnClickListener(click)
        }
        return row
    }

    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        row.item = item
        item.bind(row.holder)
    }

    override fun onViewRecycled(row: Row) {
        row.item?.onUnbind()
        row.item = null
    }
}
