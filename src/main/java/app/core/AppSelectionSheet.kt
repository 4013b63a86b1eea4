/*
 * Provides a bottom sheet for choosing which apps belong to an app collection, the `source`.
 * `onStart` copies the source's members into `selectedItems`, and toggling rows adds entries to
 * that list or removes them. `onStop` writes the list back through `clearSelection`. Rows are
 * built on `Dispatchers.Default` by `BuildItemsTask`, which receives snapshots of the selection
 * and of `getItems()`. App-change, source-change and preference listeners keep `selectedItems` up
 * to date and call `refresh`, but they do nothing once `needsReload` is set. Events go to
 * `EventLog` only when `itemLog` yields a source.
 */
package app.core

import android.content.SharedPreferences
import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds

/**
 * The third `BaseSheet` argument depends on `source.parentId`: when it is 0 the array is
 * [source.itemId, 9], otherwise it is just [9]. `instanceCounter` defaults to true exactly when
 * `parentId` is not 0. `restrictedAppMode` defaults to 3, which `onToggle` treats like any value
 * other than 1 or 2: restricted apps are selected without a prompt. With `clearOnSelect`,
 * `showHeader` must be false, or `init` throws.
 */
abstract class AppSelectionSheet(
    val source: AppCollection,
    val showHeader: Boolean = true,
    val extraOptions: Boolean = true,
    val restrictedAppMode: Int = 3,
    instanceCounter: Boolean = source.parentId != 0,
    val alternateMode: Boolean = false,
    l: LauncherServices,
) : BaseSheet(
    SheetDependencies(
        l.context, l.preferences, l.appStore, l.iconCache, l.launcherSettings,
        l.themeSettings, l.userProfiles, l.usageStats, l.navigator, l.haptics,
    ),
    SheetKind.EDIT_FEED,
    listOfNotNull(if (source.parentId == 0) source.itemId else null, 9).toIntArray(),
    instanceCounter,
), SharedPreferences.OnSharedPreferenceChangeListener, AppChangeListener {
    var hasPendingChanges = false
    /**
     * Cleared whenever the selection or its order changes. `moveItems` calls `refresh` only while
     * this is non-null.
     */
    var cachedSections: ArrayList<Any>? = null
    /**
     * Holds the count that `BuildItemsTask` returned from the most recent `loadSections`.
     */
    var loadedCount = 0

    val favorites = l.favorites
    val profileManager = l.profileManager
    val folders = l.folders
    val shortcuts = l.shortcuts
    val actionFactory = l.actionFactory
    val prompts = l.prompts
    val hiddenApps = l.hiddenApps
    val sheetNavigator = l.sheetNavigator
    val usageTracker = l.usageTracker
    val workProfile = l.workProfile
    val appLabels = l.appLabels
    /**
     * True for a `SingleAppSlot` source. Selecting an app then empties `selectedItems` first, so
     * the selection holds at most one entry.
     */
    val clearOnSelect = source is SingleAppSlot
    /**
     * Group tag handed to every row built by `addApp`. `onToggle` ignores rows from any other
     * group, and `applySelection` and `findPosition` only match rows that carry the same group.
     */
    val selectionMode = SelectionMode(clearOnSelect)
    /**
     * Working copy of the selection. It is refilled from the source in `onStart` and written back
     * to the source in `clearSelection`. Row moves and listener callbacks change it in between.
     */
    val selectedItems = ArrayList<AppEntry>()
    val ready = true

    /** The sheet's scope, for work started on the sheet's behalf. */
    @JvmField
    val helper: ScopeHelper? = ScopeHelper(scope)

    /**
     * The title is a plural built from the selection size, so 3 selected apps pass 3 both as the
     * quantity and as the format argument. The subtitle is 1 only when the first element of
     * `getItems()` is a `PinnedEntry`; otherwise it is null.
     */
    override fun header() = SheetHeader(
        title = context.resources.getQuantityString(R.plurals.select_apps, selectedItems.size, selectedItems.size),
        subtitle = if (getItems().firstOrNull() is PinnedEntry) 1 else null,
        searchable = false,
    )

    /**
     * `getItems` returns this empty list unless a subclass overrides it.
     */
    private val sections: List<Any> = emptyList()
    final override val doneButton = SheetButton(R.drawable.ic_ip_act_done, 3, context.getString(R.string.button_done), false)
    /**
     * The section ids below are fixed strings, and the action rows that follow are placed in these
     * sections.
     */
    private val selectionSection = SheetSection(R.drawable.ic_ip_act_done, context.getString(R.string.section_current_selection), id = "selection")
    private val suggestionsSection = SheetSection(R.drawable.ic_ip_act_suggestion, context.getString(R.string.add_favorites_suggestions_title), id = "suggestions")
    private val advancedSection = SheetSection(R.drawable.ic_ip_act_add, context.getString(R.string.pref_advanced), id = "advanced")
    private val shortcutsSection = SheetSection(R.drawable.ic_ip_act_link_diagonal, context.getString(R.string.category_shortcuts), id = "shortcuts")
    val hiddenAppsSection = SheetSection(R.drawable.ic_ip_act_eye_crossed, context.getString(R.string.category_blacklist), id = "hidden_apps")

    /**
     * Each action gets its own `SelectionActionHandler` index, 0 to 5. Only the sort,
     * restore-order and select-more-shortcuts actions have `stayOpen` set, so the other three are
     * created with `stayOpen` false.
     */
    private val sortUsageAction = actionFactory.create(R.string.sort_apps_by_usage, icon = R.drawable.ic_ip_act_swap_vert, section = selectionSection, stayOpen = true, handler = SelectionActionHandler(this, 0))
    private val restoreOrderAction = actionFactory.create(R.string.restore_order, icon = R.drawable.ic_ip_act_replay, section = selectionSection, stayOpen = true, handler = SelectionActionHandler(this, 1))
    private val addShortcutAction = actionFactory.create(R.string.pref_add_shortcut, icon = R.drawable.ic_ip_act_link_diagonal, section = advancedSection, stayOpen = false, handler = SelectionActionHandler(this, 2))
    private val selectShortcutsAction = actionFactory.create(R.string.app_options_select_more_shortcuts, icon = R.drawable.ic_ip_act_expand_more, section = shortcutsSection, stayOpen = true, indent = ActionStyle.INDENTED, handler = SelectionActionHandler(this, 3))
    private val createFolderAction = actionFactory.create(R.string.pop_up_folder_create, icon = R.drawable.ic_ip_act_folder_create, section = advancedSection, stayOpen = false, handler = SelectionActionHandler(this, 4))
    private val hideAppsAction = actionFactory.create(R.string.hide_apps_select, icon = R.drawable.ic_ip_act_eye_crossed, section = advancedSection, stayOpen = false, handler = SelectionActionHandler(this, 5))

    /**
     * The action rows the sheet lists under the apps: ordering the selection by use or as the
     * source has it, adding a shortcut, creating a folder, the hidden-apps menu and, in the shortcuts
     * section, selecting more shortcuts.
     */
    open fun actionRows(): List<SheetAction> = listOf(sortUsageAction, restoreOrderAction, addShortcutAction, createFolderAction, hideAppsAction, selectShortcutsAction)

    /**
     * Every instance bumps the shared `ItemIds.sheetCounter` once. For a single-slot source,
     * `check` throws `IllegalStateException` if the header is shown.
     */
    init {
        ItemIds.sheetCounter.getAndIncrement()
        if (clearOnSelect) {
            check(!showHeader)
        }
    }

    // Adds a selectable row for the entry to the list being built.
    fun ItemListBuilder.addApp(
        entry: AppEntry,
        subtitle: String? = null,
        rank: Int,
        category: AppCategory = entry.category,
        highlighted: Boolean = false,
        group: SelectionMode = selectionMode,
        selected: Boolean = selectedItems.contains(entry),
    ) {
        // `ItemIds.create(rank, entry)` supplies the row id. By default the row starts checked if
        // the entry is already in `selectedItems`, and it is tagged with `selectionMode`, which
        // lets `onToggle` accept it.
        add(
            AppItem(
                this@AppSelectionSheet.context, entry, subtitle, ItemIds.create(rank, entry), category,
                this@AppSelectionSheet, group, selected, highlighted, this@AppSelectionSheet.iconCache,
            )
        )
    }

    /**
     * Empty by default.
     */
    open fun onSectionsChanged(sections: ArrayList<Any>) {}

    /**
     * Copies the selection and the source items before leaving the main thread, so
     * `BuildItemsTask` works on lists that later toggles or moves cannot change. The cast of
     * `apps` to `AppStore` throws `ClassCastException` for any other store type. The task returns
     * the builder together with a count, and the count is kept in `loadedCount`.
     */
    final override suspend fun loadSections(): Any {
        val selected = ArrayList(selectedItems)
        val sourceItems = ArrayList(getItems())
        val catalog = (apps as AppStore).catalog
        val (builder, count) = withContext(Dispatchers.Default, BuildItemsTask(this, catalog, selected, sourceItems, null))
        loadedCount = count
        return SheetContent(builder.items, builder.headers())
    }

    open fun getItems(): List<Any> = sections

    /**
     * Derived from `origin()` on every read. A null origin gives a null log source, which turns
     * off all event logging in this sheet.
     */
    open val itemLog: LogSource?
        get() {
            val origin = origin()
            return if (origin != null) LogSource(origin.name, origin.id) else null
        }

    /**
     * Writes event type 5, with the action string placed after the log source's id and name.
     */
    fun logAction(action: String) {
        val log = itemLog ?: return
        EventLog.log(5, log.id, log.name, action, null)
    }

    /**
     * Resets the selection from the source on every start, so each session begins from what the
     * source currently holds rather than from edits left over from the last session.
     */
    override fun onStart() {
        super.onStart()
        selectedItems.clear()
        selectedItems.addAll(source)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Unregisters the listener that `onStart` registered, before the base class tears down.
     */
    final override fun onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    /**
     * Commits the selection before the base class stops.
     */
    final override fun onStop() {
        clearSelection()
        super.onStop()
    }

    /**
     * Sets `needsReload` before committing. From then on, `onAppsChanged` and `onSourceChanged`
     * leave `selectedItems` alone and do not refresh. The commit passes the whole working list
     * with `false` as its second argument.
     */
    open fun clearSelection() {
        needsReload = true
        source.commit(selectedItems, false)
    }

    /**
     * Changed entries replace their equal counterparts in place, so an updated entry keeps its
     * position in the selection. Removed entries are dropped. Added apps are not selected
     * automatically. `refresh` runs on every call unless `needsReload` is set, even when all three
     * sets are empty.
     */
    override fun onAppsChanged(added: Set<AppEntry>, changed: Set<AppEntry>, removed: Set<AppEntry>) {
        if (needsReload) {
            return
        }
        if (changed.isNotEmpty()) {
            for (entry in changed) {
                val index = selectedItems.indexOf(entry)
                if (index != -1) {
                    selectedItems[index] = entry
                }
            }
        }
        if (removed.isNotEmpty()) {
            selectedItems.removeAll(removed)
        }
        refresh()
    }

    /**
     * Returns true only when the toggle is applied here and now. A false return covers three
     * cases: a row from another group, a restricted app that needs the profile unlocked, or work
     * handed to a coroutine. For an `InstalledApp`, selecting one with `installState` 0 launches
     * `ItemTask` with 13. Deselecting any `InstalledApp` always launches `EntryItemTask` with 20.
     * Entries that are not an `InstalledApp` go straight to `applySelection`.
     */
    override fun onToggle(item: AppItem, selected: Boolean): Boolean {
        if (item.group != selectionMode) {
            return false
        }
        val entry = item.entry
        if (entry is InstalledApp) {
            if (selected && entry.isRestricted()) {
                val mode = restrictedAppMode
                // `require` throws `IllegalArgumentException` when a restricted app is selected
                // while `restrictedAppMode` is 1.
                require(mode != 1)
                // With mode 2 and a locked profile, the unlock prompt is shown and nothing is
                // selected. Any other mode lets the selection through.
                if (mode == 2 && !(profileManager as ProfileManagerImpl).currentState().unlocked) {
                    prompts.showUnlockPrompt()
                    return false
                }
            }
            if (selected && entry.installState == 0) {
                scope.launch(block = ItemTask(this, item, null, 13))
                return false
            }
            if (!selected) {
                scope.launch(block = EntryItemTask(this, entry, item, null, 20))
                return false
            }
        }
        applySelection(item, selected)
        return true
    }

    /**
     * Logs before the rows change. It then updates every row that shows the same entry in the same
     * group, since one entry can appear in several sections, and notifies the adapter one position
     * at a time. Example: with `clearOnSelect` and a selection of [A], selecting B clears the list
     * to [] and then adds B, giving [B], and refreshes. Deselecting refreshes only if the entry
     * was actually in the list.
     */
    fun applySelection(item: AppItem, selected: Boolean) {
        logItemToggle(item, selected)
        val entry = item.entry
        val group = item.group
        val size = items.size
        for (i in 0 until size) {
            val other = items[i]
            if (other is AppItem && other.entry == entry && other.group == group) {
                // a checked row stays checked only in state 49
                other.checked = if (other.checked) other.state == 49 else true
                adapter().updates.observer.onChanged(i, 1, 1)
            }
        }
        cachedSections = null
        val list = selectedItems
        if (selected) {
            if (clearOnSelect) {
                list.clear()
            }
            // Already present means no change to the list and no refresh. With `clearOnSelect`
            // this cannot happen, because the list was just emptied.
            if (!list.contains(entry)) {
                list.add(entry)
                refresh()
                return
            }
        } else if (list.remove(entry)) {
            refresh()
        }
    }

    open fun onSelectionAdded(item: ItemListBuilder) {}
    open fun onSelectionRemoved(item: ItemListBuilder) {}
    /**
     * By default an entry can be selected unless it is hidden.
     */
    open fun isItemSelectable(item: AppEntry) = !item.hidden
    open fun buildHeader(items: List<Any>): Pair<Any, Any>? = null

    open fun isReady() = ready

    /**
     * Starts from the frequently used apps in a `LinkedHashSet`, so duplicates collapse. It then
     * adds those suggestions whose package name is in the fixed set below. Example: frequent [X]
     * with suggestions [X, Y, Z], where only Y's package is listed, gives {X, Y}. Suggestions
     * outside the set are dropped, but frequent apps stay whether or not they are listed.
     */
    open suspend fun filterSuggestions(suggestions: ArrayList<AppEntry>): List<AppEntry> {
        val existing = LinkedHashSet<AppEntry>()
        existing.addAll((apps as AppStore).usage.frequentApps())
        val suggested = setOf(
            "com.whatsapp",
            "com.sh.smart.caller",
            "com.beeper.android",
            "com.google.android.dialer",
            "com.readdle.spark",
            "com.tencent.mm",
            "com.whatsapp.w4b",
            "com.vivaldi.browser",
            "org.mozilla.fenix",
            "com.fastmail.app",
            "com.nothing.camera",
            "com.zing.zalo",
            "eu.faircode.email",
            "com.hmdglobal.app.camera",
            "org.cromite.cromite",
            "org.mozilla.firefox_beta",
            "com.fampay.in",
            "xyz.penpencil.physicswala",
            "com.android.dialer",
            "com.samsung.android.dialer",
            "org.mozilla.firefox",
            "com.spotify.music",
            "com.oplus.camera",
            "com.huawei.camera",
            "com.dts.freefireth",
            "com.sonyericsson.android.camera",
            "com.sbs.diet",
            "org.withouthat.acalendarplus",
            "com.kakao.talk",
            "com.dywx.larkplayer",
            "com.dts.freefiremax",
            "com.mobile.legends",
            "tw.nekomimi.nekogram",
            "com.android.camera",
            "com.ticktick.task",
            "com.google.android.youtube",
            "com.transsion.camera",
            "io.homeassistant.companion.android",
            "com.textra",
            "org.tasks",
            "me.bluemail.mail",
            "com.todoist",
            "com.motorola.camera3",
            "com.ouraring.oura",
            "com.brave.browser",
            "com.eg.android.AlipayGphone",
            "com.android.chrome",
            "com.tencent.weread",
            "com.livescore",
            "com.tencent.mobileqq",
            "jp.naver.line.android",
            "com.sec.android.app.camera",
            "com.google.android.gm",
            "org.codeaurora.snapcam",
            "com.community.mbox.ke",
            "com.oppo.camera",
            "com.example.reddit_sync",
            "com.oneplus.camera",
            "team.opay.pay",
            "com.instagram.android",
            "com.android.contacts",
            "money.super.payments",
            "com.zhiliaoapp.musically",
            "com.coloros.gallery3d",
            "com.imo.android.imoim",
            "com.realbyteapps.moneymanagerfree",
            "com.google.android.apps.messaging",
            "deezer.android.app",
            "com.easilydo.mail",
            "jp.konami.pesam",
            "reddit.news",
            "net.thunderbird.android",
            "com.android.camera2",
            "com.getupnote.android",
            "com.oppo.music",
            "ru.yandex.music",
            "com.ecosia.android",
            "com.facebook.katana",
            "com.kiwibrowser.browser",
            "com.chrome.beta",
            "com.pubg.imobile",
            "com.facebook.orca",
            "com.quran.labs.androidquran",
            "free.tube.premium.advanced.tuber",
            "com.opera.gx",
            "com.apple.android.music",
            "app.mihon",
            "musicplayer.musicapps.music.mp3player",
            "example.gallery.aves",
            "com.gallery20",
            "com.yazio.android",
            "company.thebrowser.arc",
            "example.Diarium",
            "com.youneedabudget.evergreen.app",
            "com.vivo.gallery",
            "com.afmobi.boomplayer",
            "com.fsck.k9",
            "com.enflick.android.TextNow",
            "com.microsoft.android.smsorganizer",
            "works.jubilee.timetree",
            "com.readermobile",
            "com.miniclip.carrom",
            "com.example.reddit",
            "com.tencent.ig",
            "ch.threema.app",
            "com.anydo",
            "com.community.oneroom",
            "com.snapchat.android",
            "com.safaricom.mpesa.lifestyle",
            "com.video.fun.app",
            "md.obsidian",
            "com.example.habitkit",
            "com.google.android.GoogleCamera",
            "com.appgenix.bizcal",
            "com.techlogix.mobilinkcustomer",
            "com.dayoneapp.dayone",
            "com.fitnow.loseit",
            "com.sonymobile.photopro",
            "com.sirma.mobile.bible.android",
            "com.mediatek.camera",
            "com.truecaller",
            "io.unorderly.structured",
            "com.oneplus.mms",
            "in.krosbits.musicolet",
            "com.yandex.browser",
            "com.transsion.smartmessage",
            "com.cronometer.android.gold",
            "my.com.tngdigital.ewallet",
            "org.isoron.uhabits",
            "com.opera.browser",
            "com.logseq.app",
            "com.google.android.GoogleCameraEng",
            "com.firsttouchgames.dls7",
            "com.teslamotors.tesla",
            "com.audiomack",
            "org.thoughtcrime.securesms",
            "com.asus.dialer",
            "com.callapp.contacts",
            "com.microsoft.emmx",
            "com.bambuna.podcastaddict",
            "com.sec.android.gallery3d",
            "com.playit.videoplayer",
            "org.telegram.messenger",
            "app.netmirror.netmirror",
            "app.bible.lite.offline",
            "com.nononsenseapps.feeder.play",
            "org.wakingup.android",
            "de.dwins.financeguru",
            "com.ea.gp.fifamobile",
            "com.apps.example.goodtime",
            "it.fast4x.rimusic",
            "com.habitnow",
            "com.mycompany.app.soulbrowser",
            "com.bilibili.app.in",
            "net.thunderbird.android.beta",
            "com.google.android.apps.maps",
            "org.howwefeel.moodmeter",
            "mark.via.gp",
            "com.futo.platformplayer",
            "org.thunderdog.challegram",
            "com.nhn.android.nmap",
            "notion.id",
            "com.budget.tracker_app",
            "com.commbank.netbank",
            "com.community.mbox.ng",
            "com.finch.finch",
            "com.mobillium.papara",
            "com.microsoft.office.outlook",
            "com.innologica.inoreader",
            "com.socialnmobile.dictapps.notepad.color.note",
            "com.UCMobile.intl",
            "org.readera.premium",
            "com.autonavi.minimap",
            "ml.docilealligator.infinityforreddit",
            "com.android.gallery3d",
            "oss.example.spotube",
            "com.viber.voip",
            "au.com.shiftyjelly.pocketcasts",
            "com.mobilefootie.wc2010",
            "com.phonepe.app",
            "com.nemo.vidmate",
            "fm.castbox.audiobook.radio.podcast",
            "com.miui.gallery",
            "com.alightcreative.motion",
            "com.grupet.web.app",
            "com.openai.chatgpt",
            "com.mixplorer.silver",
            "com.samsung.android.contacts",
            "com.tencent.wework",
            "com.twitter.android",
            "com.idamob.tinkoff.android",
            "com.supercell.clashofclans",
            "com.fatsecret.android",
            "com.aspiro.tidal",
            "com.duckduckgo.mobile.android",
            "todolist.scheduleplanner.dailyplanner.todo.reminders",
            "com.safaricom.mysafaricom",
            "me.piebridge.brevent",
            "com.nearme.themespace",
            "cc.forestapp",
            "com.tencent.qqmusic",
            "com.habitrpg.android.habitica",
            "co.uk.getmondo",
            "com.flyersoft.moonreaderp",
            "xyz.jmir.tachiyomi.mi",
            "com.urbandroid.ddc",
            "com.renshuu.renshuu_org",
            "jp.gocro.smartnews.android",
            "com.sillens.shapeupclub",
            "com.oneplus.gallery",
            "com.vkontakte.android",
            "com.netease.cloudmusic",
            "com.digipom.easyvoicerecorder.pro",
            "com.samsung.android.messaging",
            "com.simplemobiletools.gallery.pro",
            "de.tutao.tutanota",
            "ai.perplexity.app.android",
            "com.td",
            "statussaver.statusdownloader.downloadstatus.videoimagesaver",
            "io.anytype.app",
            "xyz.easypro.httpcustom",
            "com.transsion.fmradio",
            "com.discord",
            "ru.sberbankmobile",
            "org.koitharu.kotatsu",
            "com.android.music",
            "com.monarchmoney.mobile",
            "air.com.rosettastone.mobile.CoursePlayer",
            "com.google.android.apps.photosgo",
            "com.northcube.sleepcycle",
            "com.ichi2.anki",
            "com.deepseek.chat",
            "com.transsion.calculator",
            "net.metaquotes.metatrader5",
            "com.Slack",
            "com.tcx.sipphone14",
            "com.vpn.free.hotspot.secure.vpnify",
            "pk.com.telenor.phoenix",
            "com.superlist.superlist",
            "com.bKash.customerapp",
            "com.boostedproductivity.app",
            "com.sec.android.app.sbrowser.beta",
            "com.google.android.keep",
            "com.ansangha.drdriving",
            "com.coloros.onekeylockscreen",
            "com.android.mms",
            "org.fossify.gallery",
            "com.android.messaging",
            "com.google.android.calendar",
            "droom.sleepIfUCan",
            "com.example.music",
            "com.macrovideo.v380pro",
            "id.dana",
            "com.bca",
            "ch.protonmail.android",
            "com.asus.camera",
            "com.dewmobile.kuaiya.play",
            "com.dencreak.dlcalculator",
            "com.microsoft.todos",
            "com.google.android.apps.photos",
            "ch.sbb.mobile.android.b2c",
            "com.maxmpz.audioplayer",
            "com.google.android.apps.youtube.music",
            "com.samsung.android.spaymini",
            "com.mixplorer",
            "com.android.vending",
            "org.mozilla.focus",
            "de.example.antennapod",
            "com.google.android.apps.tasks",
            "com.transsion.phoenix",
            "com.snaptube.premium",
            "com.standardnotes",
            "com.google.android.apps.nbu.paisa.user",
            "com.miui.calculator",
            "me.proton.android.calendar",
            "com.aimp.player",
            "com.hmdglobal.app.fmradio",
            "io.appground.blek",
            "com.cricfy.tv",
            "com.hevy",
            "pdf.reader.pdfviewer.pdfeditor",
            "jp.ne.paypay.android.app",
            "com.android.browser",
            "com.amdroidalarmclock.amdroid",
            "com.kubi.kucoin",
            "ai.topicfinder.podcastdiscovery",
            "meditofoundation.medito",
            "com.duolingo",
            "com.bankid.bus",
            "com.miHoYo.GenshinImpact",
            "com.daraz.android",
            "eu.livesport.FlashScore_com",
            "com.sdu.didi.psnger",
            "com.onedebit.chime",
            "com.riseupgames.proshot2",
            "com.digibites.calendar",
            "com.devhd.feedly",
            "org.domestika",
            "com.lonelycatgames.Xplore",
            "com.naviapp",
            "com.streetwriters.notesnook",
            "xyz.blueskyweb.app",
            "com.garmin.android.apps.connectmobile",
            "com.king.candycrushsaga",
            "com.wunderground.android.weather",
            "com.globe.gcash.android",
            "com.xingin.xhs",
            "com.offshore.pikachu",
            "com.yahoo.mobile.client.android.mail",
            "com.alibaba.android.rimet",
            "grit.storytel.app",
            "com.headway.books",
            "com.wssc.simpleclock",
            "com.transsion.magicshow",
            "com.busuu.android.enc",
            "eu.kanade.tachiyomi",
            "com.nextbillion.groww",
            "com.onepassword.android",
            "com.roblox.client",
            "com.cron.calendar",
            "com.shopee.my",
            "de.example.oeffi",
            "com.google.android.googlequicksearchbox",
            "com.sec.android.app.sbrowser",
            "com.google.android.apps.kids.familylinkhelper",
            "com.cisco.wx2.android",
            "com.dreamgames.royalmatch",
            "com.rockstargames.gtasa",
            "com.instructure.candroid",
            "com.portonics.mygp",
            "com.anilab.android",
            "com.v2ray.ang",
            "com.transsion.filemanagerx",
            "com.alphainventor.filemanager",
            "com.samsung.android.lool",
            "com.paymaya",
            "com.quark.browser",
            "com.reddit.frontpage",
            "co.mangotechnologies.clickup",
            "com.maertsno.m",
            "com.tradingview.tradingviewapp",
            "dev.daily",
            "com.reader.books",
            "com.spotlightsix.zentimerlite2",
            "com.msf.angelmobile",
            "com.nu.production",
            "files.fileexplorer.filemanager",
            "com.miui.bugreport",
            "com.espn.fantasy.lm.football",
            "com.dreame.smartlife",
            "com.datacamp",
            "com.scotiabank.banking",
            "cn.xender",
            "menloseweight.loseweightappformen.weightlossformen",
            "voicerecorder.audiorecorder.voice",
            "com.soundcorset.client.android",
            "com.dreamplug.androidapp",
            "com.cricbuzz.android",
            "ai.character.app",
            "fit.cure.android",
            "com.razeeman.util.simpletimetracker",
            "com.avg.cleaner",
            "com.meitu.wink",
            "com.transsion.notebook",
            "com.android.bbkcalculator",
            "com.polywise.lucid",
            "com.tozelabs.tvshowtime",
            "com.konasl.nagad",
            "com.samsung.android.email.provider",
            "com.shopee.id",
            "com.coloros.calculator",
            "com.waze",
            "com.mm.android.DMSS",
            "com.bandlab.bandlab",
            "it.dbtecno.pizzaboygbapro",
            "mp3videoconverter.videotomp3.videotomp3converter",
            "com.ninegag.android.app",
            "com.droid4you.application.wallet",
            "id.co.bri.brimo",
            "com.pinterest",
            "com.deepstash",
            "com.superelement.pomodoro",
            "app.phantom",
            "com.android.settings",
            "com.github.example.fitnotes",
            "com.merriamwebster",
            "com.obreey.reader",
            "pl.mbank",
            "com.avast.android.cleaner",
            "de.dwd.warnapp",
            "com.mxtech.videoplayer.ad",
            "com.sankuai.meituan",
            "com.sec.android.app.music",
            "com.amazon.kindle",
            "com.moodle.moodlemobile",
            "com.estrongs.android.pop",
            "com.example.deviceinfo",
            "com.nglreactnative",
            "pl.solidexplorer2",
            "com.samsung.android.app.notes",
            "com.myfitnesspal.android",
            "com.lenovo.anyshare.gps",
            "com.coloros.filemanager",
            "com.cxinventor.file.explorer",
            "com.boursorama.android.clients",
            "ru.dublgis.dgismobile",
            "com.garena.game.codm",
            "me.ash.reader",
            "net.example.markor",
            "com.example.pranabreath",
            "com.levelinfinite.sgameGlobal",
            "com.rumble.battles",
            "ai.regainapp",
            "com.shopee.ph",
            "alldocumentreader.office.viewer.filereader",
            "com.splendapps.voicerec",
            "com.bigwinepot.nwdn.international",
            "com.transsion.phonemaster",
            "wp.wattpad",
            "com.huawei.calculator",
            "jp.pokemon.pokemontcgp",
            "app.zophop",
            "com.ea.games.r3_row",
            "com.guardian",
            "com.calculator.hideu",
            "com.android.calculator2",
            "com.blinkslabs.blinkist.android",
            "com.urbandroid.sleep",
            "com.android.bbk.lockscreen3",
            "com.wealthsimple.trade",
            "com.sec.android.app.popupcalculator",
            "com.airtel.africa.selfcare",
            "com.supportware.Buienradar",
            "so.circle.circle",
            "com.storymatrix.drama",
            "com.pandora.android",
            "me.jmh.authenticatorpro",
            "com.coloros.note",
            "com.cibc.android.mobi",
            "com.fitbit.FitbitMobile",
            "com.hmdglobal.support",
            "com.apkpure.aegon",
            "com.citymapper.app.release",
            "com.drakeet.purewriter",
            "us.nobarriers.elsa",
            "com.google.android.apps.googlevoice",
            "ipnossoft.rma.free",
            "com.ezviz",
            "com.zoho.notebook",
            "com.amazon.mp3",
            "com.android.bbkmusic",
            "com.trassion.infinix.xclub",
            "com.pomodrone.app",
            "com.samsung.memorysaver",
            "com.huami.watch.hmwatchmanager",
            "com.nis.app",
            "com.squareup.cash",
            "com.google.android.calculator",
            "com.hotmart.sparkle",
            "de.wetteronline.wetterapp",
            "com.nbaimd.gametime.nba2011",
            "com.asus.gallery",
            "com.supercell.clashroyale",
            "com.worldcoin",
            "indwin.c3.shareapp",
            "com.weather.Weather",
            "com.cerdillac.proccd",
            "com.microsoft.teams",
            "org.joinmastodon.android",
            "com.anthropic.claude",
            "com.bybit.app",
            "com.android.filemanager",
            "org.readera",
            "com.overdrive.mobile.android.libby",
            "ridmik.keyboard",
            "com.kroger.mobile",
            "com.talpa.hibrowser",
            "com.ss.android.tt.creator",
            "com.radio.pocketfm",
            "all.in.one.calculator",
            "com.philips.lighting.hue2",
            "com.ludo.king",
            "com.block.juggle",
            "com.transsion.healthlife",
            "com.sonymobile.gameenhancer",
            "com.sololearn",
            "com.connect.enduser",
            "com.sec.android.app.clockpackage",
            "com.riotgames.league.teamfighttactics",
            "com.andrwq.recorder",
            "com.chess",
            "com.bsbportal.music",
            "com.baidu.BaiduMap",
            "ch.publisheria.bring",
            "me.example.android.files",
            "ak.example.smartaudiobookplayer",
            "net.daylio",
            "com.oneplus.calculator",
            "com.github.kr328.clash",
            "nl.nos.app",
        )
        // `filterTo` appends into `existing`, so a suggestion that is already a frequent app is
        // not added twice.
        suggestions.filterTo(existing) { it.componentKey.packageName in suggested }
        // Sorting by `AppEntry.DEFAULT_ORDER` replaces the insertion order, and the result is
        // wrapped read-only.
        val sorted = ArrayList(existing)
        sorted.sortWith(AppEntry.DEFAULT_ORDER)
        return ListUtils.readOnly(sorted)
    }

    /**
     * Moves happen only while the header is shown and both rows' entries are selected. Otherwise
     * false is returned and the adapter refuses the drag. The adapter positions and the indexes in
     * `selectedItems` differ: rows 2 to 4 in the list may be selection indexes 0 to 2. Both lists
     * are moved, so the order committed on stop matches what is on screen.
     */
    open fun moveItems(fromPosition: Int, toPosition: Int, sh1: EntryItem, sh2: EntryItem): Boolean {
        val item1 = sh1.entry
        val item2 = sh2.entry
        if (showHeader) {
            val selectedFrom = selectedItems.indexOf(item1)
            val selectedTo = selectedItems.indexOf(item2)
            if (selectedItems.contains(item1) && selectedItems.contains(item2)) {
                CollectionUtils.move(fromPosition, toPosition, items)
                CollectionUtils.move(selectedFrom, selectedTo, selectedItems)
                adapter().updates.observer.onMoved(fromPosition, toPosition)
                if (cachedSections != null) {
                    cachedSections = null // order changed, must reload sections
                    refresh()
                }
                return true
            }
        }
        return false
    }

    /**
     * Both positions must hold `EntryItem` rows. A header or any other row type at either end
     * refuses the move.
     */
    final override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        val sh1 = items[fromPosition] as? EntryItem ?: return false
        val sh2 = items[toPosition] as? EntryItem ?: return false
        return moveItems(fromPosition, toPosition, sh1, sh2)
    }

    /**
     * Logs event 6 on select and 7 on deselect. The value is the row's position among rows of the
     * same group and category, found by `findPosition`. `AllAppsCategory` is keyed "all_apps", and
     * every other category uses its `key()`. Nothing is logged when the row is not found.
     */
    fun logItemToggle(item: AppItem, selected: Boolean) {
        if (itemLog != null) {
            val id = when (val entity = item.category) {
                is AllAppsCategory -> "all_apps"
                else -> entity.key()
            }
            val position = findPosition(item, id)
            if (position != null) {
                val action = if (selected) 6 else 7
                val value = position.toString()
                itemLog?.let { log ->
                    EventLog.log(action, log.id, log.name, id, value)
                }
            }
        }
    }

    /**
     * Counts the preceding `AppItem` rows that share the item's group and whose category id equals
     * `id`, and stops at the identity match. The result is therefore 0-based and excludes the item
     * itself. Example: rows [a(x), b(y), c(x)] with `id` x give 1 for c. Returns null if the item
     * is not in `items`.
     */
    fun findPosition(item: AppItem, id: String): Int? {
        var pos = 0
        for (it in items) {
            if (it === item) return pos
            if (it is AppItem && it.group == item.group) {
                val entity = it.category
                if ((if (entity is AllAppsCategory) "all_apps" else entity.key()) == id) ++pos
            }
        }
        return null
    }

    /**
     * Logs event 8 with the clicked row's category id and position, using the same keying as
     * `logItemToggle`. Rows that are not an `AppItem`, or that are not found, are not logged.
     */
    final override fun onItemClick(item: SheetItem) {
        (item as? AppItem)?.let {
            val id = when (val entity = it.category) {
                is AllAppsCategory -> "all_apps"
                else -> entity.key()
            }
            findPosition(it, id)?.let { position ->
                val value = position.toString()
                itemLog?.let { log ->
                    EventLog.log(8, log.id, log.name, id, value)
                }
            }
        }
    }

    /**
     * The ripple runs only while `Animations.enabled` is true. Its size comes from a dimension
     * resource, and it lasts `animDurationMs` (750 ms).
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        logAction("done")
        if (Animations.enabled) {
            RippleOverlay.showRipple(view, Dimens.pixelSize(view.context, R.dimen.apply_fab_ripple_size), animDurationMs)
        }
        onSourceChanged()
    }

    /**
     * Two sheets are equal only if they have the same class hierarchy, `super.equals` holds and
     * they share the same source. `hashCode` folds in `source` the same way, so equal sheets hash
     * equal.
     */
    final override fun equals(other: Any?) = when {
        this === other -> true
        other !is AppSelectionSheet -> false
        !super.equals(other) -> false
        else -> source == other.source
    }

    final override fun hashCode() = super.hashCode() * 31 + source.hashCode()

    /**
     * Only this one key triggers a refresh. Every other key, including a null key, is ignored.
     */
    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.SHOW_WORK_SECTION" -> refresh()
        }
    }

    /**
     * Handles changes to this sheet's own source, and only while `needsReload` is unset and the
     * change is not a reorder. Other sources go to the base class. For a single slot, the
     * selection becomes just the first added entry, or empty if nothing was added. Otherwise,
     * added entries are appended and removed ones are dropped.
     */
    override fun onSourceChanged(source: AppCollection, items: List<AppEntry>, changed: List<AppEntry>, added: List<AppEntry>, removed: List<AppEntry>, ordered: Boolean) {
        if (source == this.source) {
            if (!needsReload && !ordered) {
                if (source is SingleAppSlot) {
                    selectedItems.clear()
                    if (added.isNotEmpty()) selectedItems.add(added.first())
                } else {
                    if (added.isNotEmpty()) selectedItems.addAll(added)
                    if (removed.isNotEmpty()) selectedItems.removeAll(removed)
                }
                refresh()
            }
        } else super.onSourceChanged(source, items, changed, added, removed, ordered)
    }

    companion object {
        /**
         * Duration of the ripple shown in `onViewCreated`.
         */
        val animDurationMs = 750.milliseconds

        /**
         * loadSections for a frame written out in Java ([ScopedContinuation]): starts the load
         * with the frame as its continuation; once the frame is resumed (sign bit of its label
         * set), gives the result it holds.
         */
        @JvmStatic
        fun loadSections(sheet: AppSelectionSheet, continuation: Continuation<Any?>): Any? {
            if (continuation is ScopedContinuation && continuation.label and Int.MIN_VALUE != 0) {
                // Clears the sign bit so the label is back to its stored value, then returns the
                // result that the frame already holds.
                continuation.label = continuation.label and Int.MAX_VALUE
                return continuation.result
            }
            // Returns `COROUTINE_SUSPENDED` if the load suspends, in which case the frame is
            // resumed later with the result. Otherwise it returns the load's result directly.
            return suspend { sheet.loadSections() }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
