package app.core

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.UserHandle
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch

/**
 * The debug actions of the secret commands on one launcher screen: data, caches, logs and
 * information dialogs.
 */
class DebugActions(val activity: HomeActivity) {
    val context: Context = activity
    val preferences: SharedPreferences
        get() = PreferenceFiles.launcher(context)
    val dialogManager = DialogManager()
    val errorLogger = b.ErrorLogger()

    /** Clears all of the launcher's data (the system stops the launcher to do it). */
    fun resetData() {
        context.getSystemService(ActivityManager::class.java)!!.clearApplicationUserData()
    }

    /** Writes the launcher's preferences as JSON to its external files and says where. */
    fun exportData() {
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "launcher_export.json")
        file.writeText(JSONObject(preferences.all.mapValues { it.value.toString() }).toString(2))
        Toast.makeText(context, file.absolutePath, Toast.LENGTH_LONG).show()
    }

    /** Deletes the launcher's cache directory. */
    fun clearCaches() {
        context.cacheDir.deleteRecursively()
        Toast.makeText(context, "\u2705 Cache cleared", Toast.LENGTH_SHORT).show()
    }

    /** Lays home out again from its data. */
    fun rebuildIndex() = activity.refresh()

    /** Runs the launcher's start tasks now. */
    fun syncNow() = activity.recreate()

    /**
     * Shows the analytics IDs (AnalyticsDialogTask 1); a tap on one copies it. This build has no
     * Firebase services: the app instance id is the analytics stand-in's (none), the Crashlytics,
     * installation and session ids are missing.
     */
    fun showInfo() {
        val section = HelpDialogSection(context)
        val appInstanceId = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).appInstanceId.result
        AnalyticsDialogTask(DiagnosticsSource(), GlobalContext.get().get<AnalyticsConsentContract>(AnalyticsConsentContract::class),
            appInstanceId, null, null, null, null).invoke(section)
        HelpSheets.show(context, section) { }
    }

    fun refreshContent() = activity.refresh()

    /** Shows or hides the debug event overlay: the logged events over every screen ([DebugEventOverlay]). */
    suspend fun toggleOverlay() = GlobalContext.get().get<DebugEventOverlay>(DebugEventOverlay::class).toggleOverlay(context)

    /** Crashes the launcher on purpose, to test crash reporting. */
    fun crash(): Nothing = throw RuntimeException("Crash requested by secret command")

    /** Forgets the state home restores (it starts over). */
    fun clearState() {
        activity.needsRefresh = true
        activity.recreate()
    }

    fun showStats() = dialogManager.show(TextDialogContent(24, "Stats", "Preferences: ${preferences.all.size}"))

    /** Opens the "all files access" settings (Android 11). */
    fun openAndroid11Settings() {
        ContextUtils.startActivitySafely(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), context, null)
    }

    fun logState() {
        Log.i("SecretCommand", "needsRefresh=${activity.needsRefresh} limitToFactoryPage=${activity.limitToFactoryPage}")
    }

    /** Shows the launcher's recent log lines. */
    fun showLogs() {
        Thread {
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", "200", "--pid=" + Process.myPid()))
            val log = try {
                process.inputStream.bufferedReader().use { it.readText() }
            } finally {
                process.destroy()
            }
            activity.runOnUiThread { dialogManager.show(TextDialogContent(24, "Logs", log)) }
        }.start()
    }

    /** Posts a test notification. */
    fun testNotification() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel("debug", "Debug", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(1, android.app.Notification.Builder(context, "debug")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Test notification")
            .build())
    }

    fun dumpPreferences() = dialogManager.show(TextDialogContent(24, "Preferences",
        preferences.all.entries.sortedBy { it.key }.joinToString("\n") { "${it.key} = ${it.value}" }))

    fun dumpDatabase() = dialogManager.show(TextDialogContent(24, "Database",
        context.databaseList().joinToString("\n") { it + ": " + context.getDatabasePath(it).length() + " bytes" }))

    fun showDeviceInfo() = dialogManager.show(TextDialogContent(24, "Device", DeviceInfo.summary(context)))

    fun showBuildInfo() = dialogManager.show(TextDialogContent(24, "Build",
        "Version: " + context.packageManager.getPackageInfo(context.packageName, 0).versionName +
            "\nSDK: " + Build.VERSION.SDK_INT))

    /** Shows what is on [page]. */
    fun inspect(page: HomePage) = dialogManager.show(TextDialogContent(24, "Page", page.toString()))

    fun reloadWidgets() = activity.refresh()

    fun reloadTheme() = activity.recreate()

    fun reloadNotifications() = activity.refresh()

    fun reloadApps() = activity.refresh()
}

/** The launcher's preference files. */
object PreferenceFiles {
    fun launcher(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/** A short description of the device. */
object DeviceInfo {
    fun summary(context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})\n" +
            "Density: ${context.resources.displayMetrics.density}"
}

/** Switches home's layout mode (1 list, 2 pages, 3 both). */
class ModeSwitcher(private val preferences: SharedPreferences) {
    fun switchTo(mode: Int) {
        preferences.edit().putInt("dralalio.launcher.key.HOME_MODE", mode).apply()
        ActivityTracker.instance.recreateHomeActivity()
    }
}

/** Runs the diagnostics dump and shows its report. [DiagnosticsRunnerImpl] is the same class. */
class DiagnosticsRunner(private val scope: CoroutineScope) {
    /** Dumps the apps and the keys (DiagnosticsDumpLambda 0 and 1) and shows the report in [dialogManager]. */
    fun run(dialogManager: DialogManager) {
        scope.launch(Dispatchers.Main) {
            val source = DiagnosticsSource()
            val report = withContext(Dispatchers.IO) {
                StringBuilder()
                    .append(DiagnosticsDumpLambda(source, 0).invoke(this))
                    .append(DiagnosticsDumpLambda(source, 1).invoke(this))
                    .toString()
            }
            dialogManager.show(TextDialogContent(24, "Diagnostics", report))
        }
    }
}

typealias DiagnosticsRunnerImpl = DiagnosticsRunner

/** What a debug task may use besides home. */
class TaskContext(val context: Context)

/** A debug task run on home. */
fun interface DebugTask {
    fun run(controller: HomeScreenController, context: TaskContext)
}

/** The debug task of this build: lays home out again. */
class DebugTaskProvider {
    fun current(): DebugTask = DebugTask { controller, _ -> controller.updateMode(false) }
}

/** Told when the debug flag changes. */
fun interface DebugFlagListener {
    fun onChanged()
}

/** The debug flag and its listeners. [DebugFlagHolderImpl] is the same class. */
class DebugFlagHolder {
    var enabled = false
    val listeners = ListenerList<DebugFlagListener>()
}

typealias DebugFlagHolderImpl = DebugFlagHolder

/** A service only debug builds have; this build has none. */
class DebugOnlyService

/** Told when the launcher's default-home status or its prompt changes. */
fun interface LauncherStatusListener {
    fun onStatusChanged(isDefault: Boolean, promptShown: Boolean)
}

/**
 * Whether the launcher is the default home app, whether the set-as-default prompt is shown, and
 * whether the backend found the client outdated. [LauncherStatusImpl] is the same class.
 */
class LauncherStatus(private val context: Context, val preferences: SharedPreferences) {
    /** Set when the backend answered that this version is too old. */
    var clientOutdated = false
    val listeners = ListenerList<LauncherStatusListener>()

    /** Whether the launcher is the default home app. */
    val state: Boolean
        get() {
            val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val resolved = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
            return resolved?.activityInfo?.packageName == context.packageName
        }

    /** Whether the set-as-default prompt is shown: not the default and not suppressed. */
    fun isPromptShown(): Boolean =
        !state && !preferences.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)
}

typealias LauncherStatusImpl = LauncherStatus

/** Makes widget events by kind (4: refresh). */
class WidgetEventFactory {
    fun create(kind: Int): WidgetEvent = WidgetEvent(kind)
}

/** An event sent to the widgets of a page: its kind. */
data class WidgetEvent(val kind: Int)

/** Events for the widgets of a host. */
class WidgetEvents {
    val flow = MutableSharedFlow<WidgetEvent>(extraBufferCapacity = 16)

    fun post(event: WidgetEvent) {
        flow.tryEmit(event)
    }
}

/** A home page: its widget host and where its widget events are made. */
class HomePage(val widgetHost: WidgetHost, val eventFactory: WidgetEventFactory) {
    override fun toString(): String = "Widgets: ${(widgetHost as WidgetHostImpl).state.widgets.size}"
}

/** The views of home: the page shown. */
class HomeViews(val page: HomePage)

/** Controls home for the debug commands: closes what is over it and lays it out again. */
class HomeScreenController(val activity: HomeActivity, widgetHost: WidgetHost) {
    val views = HomeViews(HomePage(widgetHost, WidgetEventFactory()))

    /** Closes the dialogs shown over home. */
    fun dismissOverlays() {
        for (fragment in activity.supportFragmentManager.fragments) {
            if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
        }
    }

    /** Lays home out again for its current mode. */
    fun updateMode(animated: Boolean) {
        activity.refresh()
    }

    companion object {
        /** The page [activity] shows. */
        fun pageOf(activity: HomeActivity): HomePage =
            (GlobalContext.get().get<HomeScreenController>()).views.page
    }
}

/** The widgets on a host. */
class WidgetHostState {
    val widgets = ArrayList<WidgetEntry>()
}

/** One widget on home (a Widget row): its row id, app-widget id, option bits (0x40: wide) and size. */
class WidgetEntry(val id: Long, val appWidgetId: Int, var options: Int, var width: Int, var height: Int)

/** Home's widgets, their events and the scope their work runs in. [WidgetHostImpl] is it. */
class WidgetHostImpl(val scope: CoroutineScope, val repository: WidgetRepository) : WidgetHost() {
    val state = WidgetHostState()
    val events = WidgetEvents()

    /** Reads the widgets on home again. */
    fun reload() {
        val widgets = repository.getAll()
        state.widgets.clear()
        state.widgets.addAll(widgets)
    }
}

/** Widget layout settings: the padding above the widgets. [WidgetLayoutSettingsImpl] is the same class. */
class WidgetLayoutSettings(private val preferences: SharedPreferences) {
    fun setTopPadding(padding: Int) {
        preferences.edit().putInt("dralalio.launcher.key.WIDGET_TOP_PADDING", padding).apply()
    }
}

typealias WidgetLayoutSettingsImpl = WidgetLayoutSettings

/** Sets each widget's height to [height] through [repository], for [requester] (the command that asked). */
class WidgetHeightUpdater(private val repository: WidgetRepository, private val height: Int, private val requester: Any?) {
    fun update(widget: WidgetEntry) {
        repository.update(widget, widget.options, widget.width, height, 50)
    }
}

/** What the widget debug session works with. */
class WidgetDebugDependencies(
    val scope: CoroutineScope,
    val configStore: SharedPreferences,
    val widgetHost: WidgetHost,
    val providerInfoSource: AppWidgetManager,
    val widgetRepository: WidgetRepository,
)

/** Logs the widgets on home with their providers, to debug them. */
class WidgetDebugSession(
    scope: CoroutineScope,
    configStore: SharedPreferences,
    widgetHost: WidgetHost,
    providerInfoSource: AppWidgetManager,
    widgetRepository: WidgetRepository,
) {
    init {
        for (widget in (widgetHost as WidgetHostImpl).state.widgets) {
            Log.i("WidgetDebug", "${widget.appWidgetId}: ${providerInfoSource.getAppWidgetInfo(widget.appWidgetId)?.provider}")
        }
    }
}

/** Opens the feedback form. */
class FeedbackFlow {
    fun start(activity: HomeActivity) {
        val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback")
        ContextUtils.startActivitySafely(intent, activity, null)
    }
}

/** The insights of the launcher's use, for the debug insights sheet. */
class InsightsPresenter(val dialogManager: DialogManager, private val preferences: SharedPreferences) {
    fun fill(section: HelpDialogSection) {
        section.setTitle("Insights", null)
        HelpDialogSection.setTextWithArgs(section, "Stored preferences: ${preferences.all.size}", false, 2)
    }
}

/** Refreshes everything home shows. */
class RefreshController {
    fun refresh(force: Boolean) {
        ActivityTracker.instance.recreateHomeActivity()
    }
}

/** Feature flag bits kept in preferences. [FlagControllerImpl] is the same class. */
class FlagController(private val preferences: SharedPreferences) {
    fun setFlag(enabled: Boolean, flag: Long) {
        val flags = preferences.getLong(KEY, 0L)
        preferences.edit().putLong(KEY, if (enabled) flags or flag else flags and flag.inv()).apply()
    }

    companion object {
        const val KEY = "dralalio.launcher.key.FEATURE_FLAGS"
    }
}

typealias FlagControllerImpl = FlagController

/** Uploads the launcher's usage statistics (through the usage report work). */
class StatsUploader(private val scheduler: WorkScheduler) {
    fun upload() {
        scheduler.enqueue(WorkType.USAGE_REPORT_UPLOAD_ONE_TIME, Constraints.NONE)
    }
}

/** The search index of apps and shortcuts. */
class SearchIndex(private val preferences: SharedPreferences) {
    /** The searchable entries by their key. */
    @JvmField
    val byKey: MutableMap<String, NamedEntry> = java.util.concurrent.ConcurrentHashMap()

    /** The searchable entries, as key and entry. */
    @JvmField
    val entries: MutableCollection<MutableMap.MutableEntry<String, NamedEntry>> = byKey.entries

    /** Drops the index so it is built again ([force]: now, on the next search otherwise). */
    fun rebuild(force: Boolean) {
        preferences.edit().remove("dralalio.launcher.key.SEARCH_INDEX_VERSION").apply()
    }
}

/** Reloads home's feed. */
class FeedController(private val preferences: SharedPreferences) {
    fun reload(force: Boolean, animate: Boolean, source: Any?, onDone: Any?, mask: Int) {
        preferences.edit().putLong("dralalio.launcher.key.FEED_RELOADED_AT", System.currentTimeMillis()).apply()
        ActivityTracker.instance.recreateHomeActivity()
    }

    fun lastReload(): Long = preferences.getLong("dralalio.launcher.key.FEED_RELOADED_AT", 0L)
}

/** The stored layout of home. [LayoutStoreImpl] is the same class. */
class LayoutStore(private val preferences: SharedPreferences) {
    fun reset() {
        val editor = preferences.edit()
        for (key in preferences.all.keys) if (key.startsWith("dralalio.launcher.key.LAYOUT_")) editor.remove(key)
        editor.apply()
    }
}

typealias LayoutStoreImpl = LayoutStore

/** Clears the launcher's image cache. [CacheCleanerImpl] is the same class. */
class CacheCleaner(private val context: Context) {
    fun clear() {
        File(context.cacheDir, "image_cache").deleteRecursively()
    }
}

typealias CacheCleanerImpl = CacheCleaner

/** Where the app list is synced from: the launcher activities of every profile. */
open class AppSource(val force: Boolean)

/** Brings the app list in line with the installed apps. */
class AppListSync(private val repository: AppRepository) {
    suspend fun sync(source: AppSource) {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { repository.refresh(source.force, it) }
    }

    /** Syncs again from scratch, reading every label anew. */
    suspend fun reset() = sync(AppSource(true))
}

/** Syncs the launcher's settings with the backend (not available in this build). [SyncControllerImpl] is it. */
class SyncControllerImpl(private val preferences: SharedPreferences) : SyncController {
    fun sync(force: Boolean) {
        preferences.edit().putLong("dralalio.launcher.key.SETTINGS_SYNC_REQUESTED_AT", System.currentTimeMillis()).apply()
    }
}

/** The one-time works debug commands start, with their worker. */
enum class WorkType(val worker: Class<out androidx.work.ListenableWorker>) {
    USAGE_REPORT_UPLOAD_ONE_TIME(UsageReportUploadWorker::class.java),
}

/** WorkManager's constraints, as the debug commands name them. */
typealias WorkConstraints = Constraints
typealias ConstraintsBuilder = Constraints.Builder

/**
 * Uploads the usage report to the launcher's backend. The backend is not available in this build,
 * so nothing is uploaded: the work fails.
 */
class UsageReportUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        Log.w("UsageReport", "No backend in this build: usage report not uploaded")
        return Result.failure()
    }
}

/** Checks whether the launcher may read usage stats. [UsagePermissionCheckerImpl] is the same class. */
class UsagePermissionChecker(private val context: Context) {
    fun isGranted(): Boolean {
        val appOps = context.getSystemService(android.app.AppOpsManager::class.java)!!
        return appOps.unsafeCheckOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            android.app.AppOpsManager.MODE_ALLOWED
    }
}

typealias UsagePermissionCheckerImpl = UsagePermissionChecker

/** Asks for usage access: opens its settings screen unless it is granted already. */
class UsagePermissionPrompt(activity: HomeActivity, checker: UsagePermissionChecker, errorLogger: b.ErrorLogger) {
    init {
        if (!checker.isGranted()) {
            ContextUtils.startActivitySafely(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), activity, null)
        }
    }
}

/** The user profiles of the device; [ProfileManagerImpl] is the one the graph hands out. */
open class ProfileManager(context: Context) : ProfileHost(context) {
    fun hasWorkProfile(): Boolean = userManager.userProfiles.size > 1

    /** The profile with this serial number, or null if there is none. */
    fun userForSerial(serial: Long): UserHandle? = getUserHandle(serial)

    /** The first work profile of the user, or null when there is none. */
    fun workProfileUser(): UserHandle? =
        userManager.userProfiles.firstOrNull { getUserType(it) == UserType.WORK }
}

/** Kinds of user profiles. */
enum class ProfileType { PERSONAL, WORK, PRIVATE }

/** Sets the launcher up for a profile: brings the app list in line so the profile's apps show. */
object WorkProfileSetup {
    suspend fun run(profiles: ProfileManager, repository: AppRepository, errorLogger: b.ErrorLogger, source: Any?, type: ProfileType) {
        if (profiles.hasWorkProfile()) {
            AppListSync(repository).sync(AppSource(true))
        }
    }
}

/** The device's vibrator. [HapticsManagerImpl] is the same class. */
class HapticsManager(context: Context) {
    val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)?.takeIf { it.hasVibrator() }
}

typealias HapticsManagerImpl = HapticsManager

/** Where notifications are delivered to home. [NotificationSinkImpl] is the same class. */
class NotificationSink {
    val delivered = MutableStateFlow<List<Any>>(emptyList())

    /** Delivers [items] again, as if they had just been posted. */
    fun replay(items: List<Any>) {
        delivered.value = items
    }
}

typealias NotificationSinkImpl = NotificationSink
typealias NotificationSourceImpl = NotificationSource

/** The lock screen setting with its preferences. [LockScreenSettingsImpl] is it. */
class LockScreenSettingsImpl(val preferences: SharedPreferences, override val upgradeContent: Reference) : LockScreenSettings

/** The Digital Wellbeing Initiative opt-in. [WellbeingProgramImpl] is the same class. */
class WellbeingProgram(private val preferences: SharedPreferences) {
    fun isOptedIn(): Boolean = preferences.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", false)
}

typealias WellbeingProgramImpl = WellbeingProgram

/** A change to the wellbeing state, by kind: 19 marks the weekly check-in due. */
class WellbeingLambda(private val kind: Int) : (WellbeingState) -> WellbeingState {
    override fun invoke(state: WellbeingState): WellbeingState = when (kind) {
        19 -> state.copy(checkInDue = true)
        else -> throw StringUtils.unexpected(kind)
    }
}

/** An update of the wellbeing state: [transform] applied (kind 3: at once). */
class WellbeingUpdate(val kind: Int, val transform: (WellbeingState) -> WellbeingState)

/** The wellbeing program's state. */
data class WellbeingState(val checkInDue: Boolean = false)

/** The stored wellbeing state. */
class WellbeingStateHolder {
    val flow = MutableStateFlow(WellbeingState())

    /** Applies [update]; [notify] tells the collectors (a state flow always does). */
    fun update(notify: Boolean, update: WellbeingUpdate) {
        flow.value = update.transform(flow.value)
    }
}

/** The wellbeing program's store. */
class WellbeingStore {
    val state = WellbeingStateHolder()

    /** Puts the wellbeing state back to its start. */
    fun reset() {
        state.flow.value = WellbeingState()
    }
}

/** The recorded usage events. [UsageEventStoreImpl] is the same class. */
class UsageEventStore(private val preferences: SharedPreferences) {
    private val events = ArrayList<Long>()

    /** Forgets the events in [range] (start and end in ms). */
    fun removeRange(range: TimeRange) {
        events.removeAll { it in range.start..range.end }
    }

    fun removeAll() {
        events.clear()
    }
}

typealias UsageEventStoreImpl = UsageEventStore

/** The screens of the launcher. */
enum class Screen { HOME, APPS, SETTINGS }

/** The screen shown now. */
class ScreenState {
    var screen = Screen.HOME

    fun currentScreen(): Screen = screen
}

/** A one-time event held in a state until it is consumed. */
class ConsumableEvent(val value: Any) {
    var consumed = false
}

/** What the overlay does next, by kind (24: fade in). */
class OverlayAction(val kind: Int)

/** The overlay over home: whether it is enabled, suppressed and visible, and its events. */
class OverlayController(private val preferences: SharedPreferences) {
    var suppressed = false
    val visible = MutableStateFlow(false)
    val screenState = ScreenState()
    val events = MutableStateFlow<ConsumableEvent?>(null)

    fun isEnabled(): Boolean = preferences.getBoolean("dralalio.launcher.key.OVERLAY_ENABLED", false)
}

/** The account session. [AccountSessionImpl] is the same class. */
class AccountSession(private val preferences: SharedPreferences) {
    /** Reads the account again ([force]: even when fresh); without the account backend the session stays as stored. */
    fun refresh(force: Boolean) {
        preferences.edit().putLong("dralalio.launcher.key.ACCOUNT_REFRESH_REQUESTED_AT", System.currentTimeMillis()).apply()
    }
}

typealias AccountSessionImpl = AccountSession

typealias PurchaseManagerImpl = PurchaseManager

typealias WidgetRepositoryImpl = WidgetRepository

/** Runs the home tutorial: the launcher's [TutorialService]. */
typealias TutorialRunner = TutorialService

/** The data the debug data dialog shows. */
class DebugDataSource(private val preferences: SharedPreferences) {
    fun describe(): String = preferences.all.entries.joinToString("\n") { "${it.key}: ${it.value}" }
}

/** Shows the debug data dialog. */
class DebugDialogPresenter(private val source: DebugDataSource, private val dialogManager: DialogManager) {
    fun present() = dialogManager.show(TextDialogContent(24, "Debug data", source.describe()))
}
