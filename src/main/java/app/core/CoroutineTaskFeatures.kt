package app.core

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.FileObserver
import android.os.OutcomeReceiver
import android.os.Process
import android.view.InputEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.lang.ref.WeakReference
import java.text.Normalizer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// The features CoroutineTask's bodies serve, with the members its bodies call.

/** Runs a suspend [block] for a frame passing itself as [continuation]. */
@Suppress("UNCHECKED_CAST")
private fun frameCall(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

// ---- Home restart (case 1) ----

/**
 * Follows a restart of the home screen: [awaitRestart] returns once a home screen other than the
 * one shown when it was asked is resumed.
 */
class ActivityRestarter {
    suspend fun awaitRestart() {
        val old = liveHome()
        while (true) {
            val home = liveHome()
            if (home != null && home !== old && home.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            delay(POLL_MILLIS)
        }
    }

    private fun liveHome(): HomeActivity? = synchronized(ActivityTracker.instance) {
        val it = ActivityTracker.newIterator()
        while (it.hasNext()) {
            val activity = (it.next() as WeakReference<*>).get() as? HomeActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) return@synchronized activity
        }
        null
    }

    companion object {
        private const val POLL_MILLIS = 50L

        /** How long a restart may take before it is logged as timed out. */
        @JvmField
        val restartTimeout: Long = 5_000L
    }
}

/**
 * Waits, with [restarter], until the home screen has restarted. [completion] is the frame a
 * compiled lambda would complete into; each run starts afresh, so it is not kept. [kind] is the
 * action kind (only this one).
 */
class RestartAction(
    private val restarter: ActivityRestarter?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        restarter?.awaitRestart()
        return Unit
    }
}

/** Logs failures the launcher goes on after. */
object CrashLogger {
    @JvmStatic
    fun log(error: Throwable) {
        android.util.Log.e("Launcher", "Non-fatal failure", error)
    }
}

// ---- Screens, dialogs and activities ----

/** A screen's context. */
open class ScreenContext(@JvmField val context: Context)

/** Starts screens and apps ([ConsentSource.importTheme]): with a clicked view, growing out of it. */
object Activities {
    @JvmStatic
    fun start(intent: Intent, context: Context, view: View?) = ConsentSource.importTheme(intent, context, view)
}

/** A dialog to show: its content. */
class DialogSpec(@JvmField val content: DebugDialogContent)

/** A dialog that says work is going on: kind 4 while an invite is made. */
class ProgressDialogContent(@Suppress("UNUSED_PARAMETER") kind: Int) : BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        builder.message = builder.context.getText(R.string.loading)
        builder.cancelable = false
    }
}

/** Dialog calls of the bodies, on a [DialogManager]. */
object DialogCalls {
    /** Shows [content] as a progress dialog. */
    @JvmStatic
    fun showProgress(dialogs: DialogManager, content: DebugDialogContent): DialogHandle = DialogHandle(dialogs.present(content))

    /** Closes [handle]'s dialog; the other arguments are those of the Kotlin call with defaults. */
    @JvmStatic
    fun dismiss(dialogs: DialogManager, handle: DialogHandle?, animate: Boolean, onDone: Any?, defaults: Int) {
        handle?.dismiss()
    }

    /** Shows [spec] and gives how it was answered, for a frame passing itself as [continuation]. */
    @JvmStatic
    fun showDialog(dialogs: DialogManager, spec: DialogSpec?, continuation: Continuation<*>): Any? = frameCall(continuation) {
        if (spec == null) {
            DialogResult.CANCELED
        } else {
            when (dialogs.showAndAwait(spec.content)) {
                ConfirmationResult.ACCEPT -> DialogResult.POSITIVE
                ConfirmationResult.LEARN_MORE -> DialogResult.NEGATIVE
                ConfirmationResult.CANCEL -> DialogResult.CANCELED
            }
        }
    }
}

/** Events of analytics. */
object AnalyticsCalls {
    /** Logs the event [name], without parameters. */
    @JvmStatic
    fun track(logger: AnalyticsLogger?, name: String) {
        AnalyticsLogger.logEvent(Bundle(), name)
    }
}

/** The launcher's analytics log (its companion is the logger events are tracked with). */
typealias AnalyticsService = dralalio.launcher.analytics.AnalyticsTracker

// ---- Invites (case 2) ----

/**
 * Makes invite codes: the signed-in account ([currentAccount]; none in this build), the backend
 * [inviteApi], the [dialogs] it shows progress in and where failures go ([errorSink]).
 */
class InviteManager(
    @JvmField val dialogs: DialogManager,
    @JvmField val inviteApi: InviteApiImpl,
    @JvmField val errorSink: ErrorReporter,
    private val sessions: BackendSessions,
) {
    /** The signed-in account, or null; for a frame passing itself as [continuation]. */
    fun currentAccount(continuation: Continuation<*>): Any? =
        sessions.currentSession()?.let { UserAccount(it.url, null) }
}

/** Creates an invite code of [account] with [api]. [completion] as for the other task lambdas; not kept. */
class CreateInviteRequest(
    private val api: InviteApiImpl,
    private val account: UserAccount?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = api.createInvite(account)
}

// ---- Activity results (cases 3, 14) ----

/**
 * Starts activities for a result from [activity]: [startForResult] suspends until [deliver]
 * hands the result of its request back; [pendingResult] completes when the user returns
 * ([onReturned]).
 */
class ResultStarter(private val activity: Activity) {
    private val waiting = ConcurrentHashMap<Int, CompletableDeferred<Any?>>()

    @Volatile
    private var returned = CompletableDeferred<Any?>()

    val pendingResult: Deferred<Any?> get() = returned

    /** Starts [intent] for request [requestCode] with [options]; gives the result (the data Intent, or null). */
    fun startForResult(intent: Intent?, requestCode: Int, options: Bundle?, continuation: Continuation<*>): Any? {
        val result = CompletableDeferred<Any?>()
        waiting[requestCode] = result
        activity.startActivityForResult(intent, requestCode, options)
        return frameCall(continuation) { result.await() }
    }

    /** The result of request [requestCode] arrived. */
    fun deliver(requestCode: Int, resultCode: Int, data: Intent?) {
        waiting.remove(requestCode)?.complete(if (resultCode == Activity.RESULT_OK) data ?: Unit else null)
    }

    /** The user is back from a screen opened without a result. */
    fun onReturned() {
        val done = returned
        returned = CompletableDeferred()
        done.complete(Unit)
    }
}

/** What starts activities for results ([launcher]). */
class ActivityLauncherHost(@JvmField val launcher: ResultStarter)

// ---- Shortcuts (cases 4, 5) ----

/** A shortcut operation asked for. */
class ShortcutRequest(@JvmField val shortcutId: String, @JvmField val packageName: String)

/** A request to pin a shortcut. */
class ShortcutPinRequest(@JvmField val shortcutId: String, @JvmField val packageName: String)

/** The pinned shortcut requests the launcher keeps. */
class ShortcutPinStore {
    @JvmField
    val pinned: MutableSet<ShortcutPinRequest> = java.util.Collections.newSetFromMap(ConcurrentHashMap())
}

/** The settings of shortcuts: whether new pins are kept. */
class ShortcutSettings(@JvmField val keepPins: Boolean = true)

/** Handles a failed shortcut operation: the error is reported and, when asked, the user told. */
class ShortcutFailureHandler(private val context: Context, private val errorSink: ErrorReporter) {
    fun handleFailure(request: ShortcutRequest?, error: NougatShortcutOpException?, notify: Boolean, continuation: Continuation<*>): Any? {
        if (error != null) errorSink.report(error)
        if (notify) Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
        return Unit
    }
}

/** The shortcut operations of a screen: its store, settings, failure handling and error sink. */
class ShortcutController(
    @JvmField val repository: ShortcutPinStore,
    @JvmField val settings: ShortcutSettings,
    @JvmField val errorSink: ErrorReporter,
    @JvmField val failureHandler: ShortcutFailureHandler,
)

/** Keeps pinned shortcut requests in step with the pins. */
class ShortcutPinSync private constructor() {
    /**
     * Records [request] as pinned or not ([pinned]; null leaves it); only while [settings] keep
     * pins. Finishes at once.
     */
    fun sync(
        repository: ShortcutPinStore,
        settings: ShortcutSettings,
        errorSink: ErrorReporter,
        pinned: Boolean?,
        request: ShortcutPinRequest?,
        continuation: Continuation<*>,
    ): Any? {
        if (request == null || pinned == null || !settings.keepPins) return Unit
        if (pinned) repository.pinned.add(request) else repository.pinned.remove(request)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ShortcutPinSync()
    }
}

// ---- Search (case 6) ----

/** A text as search compares it: lower case, without accents. */
class NormalizedText(source: String) {
    @JvmField
    val text: String = Normalizer.normalize(source, Normalizer.Form.NFD).replace(MARKS, "").lowercase()

    private companion object {
        val MARKS = Regex("\\p{Mn}+")
    }
}

/** Writes text in Latin letters (ICU's Any-Latin; Latin-ASCII). */
class Transliterator {
    private val icu by lazy { android.icu.text.Transliterator.getInstance("Any-Latin; Latin-ASCII") }

    /** [text] in Latin letters, or null when it can't be; [reverse] asks for the other way, which is not supported. */
    fun transliterate(text: String, reverse: Boolean): String? =
        if (reverse) null else runCatching { icu.transliterate(text) }.getOrNull()
}

/** An entry search finds: its label. */
open class SearchEntry(@JvmField val label: String)

/** The entries search looks through ([entries]) and how queries are written in Latin letters. */
class AppSearchIndex(@JvmField val transliterator: Transliterator) {
    @JvmField
    val entries = MutableStateFlow<List<SearchEntry?>>(emptyList())
}

/** Scores matches: a label that starts with the query scores [max], one with a word that does one less, one that contains it one less again. */
class MatchScorer(private val max: Int) {
    fun score(label: String, query: String): Int {
        if (query.isEmpty()) return 0
        return when {
            label.startsWith(query) -> max
            label.split(' ').any { it.startsWith(query) } -> max - 1
            label.contains(query) -> max - 2
            else -> 0
        }
    }
}

/** An entry that matched, with its score. */
class SearchMatch(@JvmField val entry: SearchEntry, @JvmField val score: Int)

/**
 * Matches entries against a query: its text, its Latin transliteration and, for queries of
 * capitals and digits ([initials]), the initials of the entry's words. Gives a [SearchMatch] or
 * null.
 */
class SearchMatcher(
    @Suppress("UNUSED_PARAMETER") index: AppSearchIndex,
    private val term: NormalizedText,
    private val transliterated: NormalizedText,
    private val scorer: MatchScorer,
    private val initials: Boolean,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val entry = value as SearchEntry
        val label = NormalizedText(entry.label).text
        var score = maxOf(scorer.score(label, term.text), scorer.score(label, transliterated.text))
        if (initials) {
            val letters = label.split(' ').filter { it.isNotEmpty() }.joinToString("") { it.substring(0, 1) }
            if (letters.startsWith(term.text)) score = maxOf(score, 1)
        }
        return if (score > 0) SearchMatch(entry, score) else null
    }
}

/** Orders matches: the higher score first, then by label. [kind] is the comparator kind (only this one). */
class ResultComparator(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") index: AppSearchIndex) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as SearchMatch
        val second = b as SearchMatch
        return if (first.score != second.score) second.score - first.score else first.entry.label.compareTo(second.entry.label, true)
    }
}

/** The values of an iterable as a sequence. [kind] is the wrapper kind (only this one). */
class SequenceWrapper(@Suppress("UNUSED_PARAMETER") kind: Int, private val source: Any) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = when (source) {
        is Sequence<*> -> source.iterator()
        else -> (source as Iterable<*>).iterator()
    }
}

/** Tells null values. */
class IsNullPredicate private constructor() : (Any?) -> Boolean {
    companion object {
        @JvmField
        val INSTANCE = IsNullPredicate()
    }

    override fun invoke(value: Any?): Boolean = value == null
}

/** The values of [source] the [predicate] says [keep] of (Kotlin's FilteringSequence). */
class FilteringValues(private val source: Sequence<Any?>, private val keep: Boolean, private val predicate: (Any?) -> Boolean) :
    Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.filter { predicate(it) == keep }.iterator()
}

/** The values of [source] in [comparator]'s order; kind 5 drops the nulls (entries that did not match) first. */
class SortedValues(private val kind: Int, private val source: Sequence<Any?>, private val comparator: Comparator<Any?>) :
    Sequence<Any?> {
    override fun iterator(): Iterator<Any?> =
        (if (kind == 5) source.filterNotNull() else source).sortedWith(comparator).iterator()
}

/** Sequence steps. */
object SequenceOps {
    @JvmStatic
    fun map(source: Sequence<Any?>, transform: (Any?) -> Any?): Sequence<Any?> = source.map(transform)

    @JvmStatic
    fun toList(source: Sequence<Any?>): List<Any?> = source.toList()
}

// ---- Attribution (case 8) ----

/** Registers attribution sources with the system's measurement service (API 33 and later). */
class AttributionManager(private val context: Context) {
    /** Registers [uri] as a source, from [event] (a click; null for a view), for a frame passing itself as [continuation]. */
    fun registerSource(uri: Uri?, event: InputEvent?, continuation: Continuation<*>): Any? {
        if (uri == null || android.os.Build.VERSION.SDK_INT < 33) return Unit
        val manager = context.getSystemService(android.adservices.measurement.MeasurementManager::class.java) ?: return Unit
        return frameCall(continuation) {
            suspendCancellableCoroutine<Unit> { cont ->
                manager.registerSource(uri, event, Executor { it.run() }, object : OutcomeReceiver<Any, Exception> {
                    override fun onResult(result: Any) = cont.resume(Unit)

                    override fun onError(error: Exception) = cont.resumeWithException(error)
                })
            }
        }
    }
}

/** What registers attributions ([manager]). */
class AttributionClient(@JvmField val manager: AttributionManager)

// ---- Table changes (case 9) ----

/** Told of the tables that changed. */
interface TableObserver {
    fun onTablesChanged(tables: Set<*>)
}

/** An observer that only keeps tables alive and is never told. */
interface PassiveObserver : TableObserver

/** An observer of tables ([tableNames]); [singleTableSet] holds its one table when it has one. */
class TableObserverEntry(@JvmField val observer: TableObserver, @JvmField val tableNames: Array<String>) {
    @JvmField
    val singleTableSet: Set<String> = if (tableNames.size == 1) setOf(tableNames[0]) else emptySet()
}

/** The table observers, by key, under [lock]. */
class ObserverRegistry {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val observers: MutableMap<Any, TableObserverEntry> = LinkedHashMap()
}

/** Passes table changes on to the other instances of the database ([listeners]). */
class TableNotifier {
    @JvmField
    val listeners: MutableList<(Set<*>) -> Unit> = CopyOnWriteArrayList()

    /** Tells the listeners that [tables] changed; finishes at once. */
    fun notifyTables(tables: Set<*>, continuation: Continuation<*>): Any? {
        listeners.forEach { it(tables) }
        return Unit
    }
}

/** Follows changes of a database's tables: the [notifier] of other instances and its observers. */
class TableChangeTracker(@JvmField val notifier: TableNotifier, @JvmField val observerRegistry: ObserverRegistry)

/** Builds a set of table names. */
class TableSetBuilder {
    @JvmField
    val names = LinkedHashSet<String>()

    fun add(name: String) {
        names.add(name)
    }
}

/** Set builders. */
object SetBuilders {
    @JvmStatic
    fun build(builder: TableSetBuilder): Set<String> = builder.names
}

// ---- File changes (case 10) ----

/** Watches a directory ([path]) for files written or moved into it; [listeners] hear the file names. */
class DirectoryWatcher(path: String) : FileObserver(File(path), CLOSE_WRITE or MOVED_TO) {
    @JvmField
    val listeners: MutableSet<(String?) -> Unit> = java.util.Collections.newSetFromMap(ConcurrentHashMap())

    override fun onEvent(event: Int, path: String?) {
        listeners.forEach { it(path) }
    }

    companion object {
        @JvmField
        val LOCK = Any()

        /** The watchers by the canonical path of their directory. */
        @JvmField
        val WATCHERS = HashMap<String, DirectoryWatcher>()
    }
}

/** Sends a change event on [producer] when [file] is the file changed. [kind] is the listener kind (only this one). */
class FileChangeListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val file: File,
    private val producer: ProducerScope<Any?>,
) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name == file.name) producer.trySend(Unit)
    }
}

/** A listener of a [DirectoryWatcher]; [dispose] removes it and stops the watcher when it was the last. */
class WatchRegistration(@Suppress("UNUSED_PARAMETER") kind: Int, private val path: String, private val listener: (String?) -> Unit) {
    fun dispose() {
        synchronized(DirectoryWatcher.LOCK) {
            val watcher = DirectoryWatcher.WATCHERS[path] ?: return
            watcher.listeners.remove(listener)
            if (watcher.listeners.isEmpty()) {
                watcher.stopWatching()
                DirectoryWatcher.WATCHERS.remove(path)
            }
        }
    }
}

/** Disposes a [WatchRegistration] when its flow closes. [kind] is the action kind (only this one). */
class CloseAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val registration: WatchRegistration) : () -> Unit {
    override fun invoke() = registration.dispose()
}

// ---- Network constraints (case 11; WorkManager's network request tracking) ----

/** Whether work's constraints are met. */
sealed class ConstraintsState

/** The constraints are met. */
class ConstraintsMet private constructor() : ConstraintsState() {
    companion object {
        @JvmField
        val INSTANCE = ConstraintsMet()
    }
}

/** The constraints are not met, for [reason] (a stop reason; 7 is connectivity). */
class ConstraintsNotMet(@JvmField val reason: Int) : ConstraintsState()

/** The network work needs: a [request] of its own or a [networkType] (WorkManager's NetworkType ordinal). */
class NetworkConstraint(@JvmField val networkType: Int, private val request: NetworkRequest?) {
    fun customRequest(): NetworkRequest? = request
}

/** Network type ordinals. */
object NetworkTypes {
    @JvmStatic
    fun ordinalOf(networkType: Int): Int = networkType
}

/** Tracks the network state through [connectivityManager]. */
class NetworkStateTracker(@JvmField val connectivityManager: ConnectivityManager)

/** WorkManager's logger. */
object WorkLogger {
    private val logger = MessageLogger(DefaultWorkerFactory.makeLogTag("NetworkRequestConstraintController"))

    @JvmStatic
    fun get(): MessageLogger = logger
}

/**
 * Tells [producer] the constraints are not met when no network state arrived within a second.
 * [tracker] is the tracker asked; [completion] and [kind] as for the other task lambdas; not used.
 */
class NetworkTimeoutTask(
    @Suppress("UNUSED_PARAMETER") tracker: NetworkStateTracker,
    private val producer: ProducerScope<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        delay(1_000L)
        producer.trySend(ConstraintsNotMet(7))
        return Unit
    }
}

/** Takes network states: the timeout ([timeout]) is cancelled and the state sent on [producer]. [kind] as for the others. */
class NetworkStateCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val timeout: Deferred<*>,
    private val producer: ProducerScope<Any?>,
) {
    fun onStateChanged(state: ConstraintsState) {
        timeout.cancel()
        producer.trySend(state)
    }
}

/** Undoes a network callback registration. */
fun interface DisposeCallback {
    fun dispose()
}

/** The one default-network callback (API 30 and later) that serves every network request ([REQUESTS]). */
class SharedNetworkCallback private constructor() : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        synchronized(LOCK) {
            available = true
            lastNetwork = network
            lastCapabilities = capabilities
            REQUESTS.forEach { (callback, request) ->
                callback.onStateChanged(if (matches(request, capabilities)) ConstraintsMet.INSTANCE else ConstraintsNotMet(7))
            }
        }
    }

    override fun onLost(network: Network) {
        synchronized(LOCK) {
            available = false
            lastNetwork = null
            lastCapabilities = null
            REQUESTS.keys.forEach { it.onStateChanged(ConstraintsNotMet(7)) }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SharedNetworkCallback()

        @JvmField
        val LOCK = Any()

        @JvmField
        val REQUESTS = LinkedHashMap<NetworkStateCallback, NetworkRequest>()

        @JvmField
        @Volatile
        var available = false

        @JvmField
        @Volatile
        var lastNetwork: Network? = null

        @JvmField
        @Volatile
        var lastCapabilities: NetworkCapabilities? = null

        /** Whether [capabilities] satisfy [request]. */
        @JvmStatic
        fun matches(request: NetworkRequest, capabilities: NetworkCapabilities?): Boolean =
            capabilities != null && android.os.Build.VERSION.SDK_INT >= 30 && request.canBeSatisfiedBy(capabilities)
    }
}

/** Takes [callback] off the shared callback; the shared one is unregistered with the last. [kind] as for the others. */
class SharedCallbackDisposer(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: NetworkStateCallback,
    private val connectivityManager: ConnectivityManager,
) : DisposeCallback {
    override fun dispose() {
        synchronized(SharedNetworkCallback.LOCK) {
            SharedNetworkCallback.REQUESTS.remove(callback)
            if (SharedNetworkCallback.REQUESTS.isEmpty()) {
                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.INSTANCE)
            }
        }
    }
}

/** A network callback of one request (before API 30): a network meeting it meets the constraints. */
class LegacyNetworkCallback(private val callback: NetworkStateCallback) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        callback.onStateChanged(ConstraintsMet.INSTANCE)
    }

    override fun onLost(network: Network) {
        callback.onStateChanged(ConstraintsNotMet(7))
    }
}

/** A boolean a lambda and its caller share (Kotlin's Ref.BooleanRef). */
typealias BooleanHolder = BooleanFlag

/** Unregisters [callback] when it was registered ([registered]). [kind] as for the others. */
class LegacyCallbackDisposer(
    private val registered: BooleanHolder,
    private val connectivityManager: ConnectivityManager,
    private val callback: LegacyNetworkCallback,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisposeCallback {
    override fun dispose() {
        if (registered.value) connectivityManager.unregisterNetworkCallback(callback)
    }
}

/** Runs [disposer] when the flow closes. [kind] as for the others. */
class CloseHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val disposer: DisposeCallback) : () -> Unit {
    override fun invoke() = disposer.dispose()
}

// ---- Links (case 12) ----

/** Opens links in the app that handles them. */
class UriHandler {
    /** Opens [uri] from [activity], for a frame passing itself as the continuation; finishes at once. */
    fun open(activity: HomeActivity?, uri: Uri?, continuation: Continuation<*>): Any? {
        if (activity != null && uri != null) Activities.start(Intent(Intent.ACTION_VIEW, uri), activity, null)
        return Unit
    }
}

/** What opens links ([uriHandler]). */
class UriHandlerHost(@JvmField val uriHandler: UriHandler)

// ---- Usage access (cases 14, 15) ----

/** Whether the launcher may read app usage, and how it asks for it. */
class UsageAccessHelper(
    @JvmField val context: Context,
    @JvmField val dialogs: DialogManager,
    @JvmField val preferences: SharedPreferences,
    @JvmField val resultStarter: ResultStarter,
) {
    /** The icon shown while asking (IconUpdateTask). */
    @JvmField
    @Volatile
    var icon: Drawable? = null

    /**
     * Asks for usage access (CoroutineTask 14): [dialog] (the permission dialog of
     * SurveyActionDispatcher 15 unless given), the disclosure once, then the system's usage access
     * page; [onGranted] runs when the user is back with the access granted.
     */
    @JvmOverloads
    fun request(scope: CoroutineScope, onGranted: Runnable, dialog: DialogSpec = DialogSpec(object : BuilderDialogContent() {
        override fun fill(builder: DialogBuilder) {
            SurveyActionDispatcher(15).invoke(builder)
        }
    })) {
        @Suppress("UNCHECKED_CAST")
        val ask = CoroutineTask(this, dialog, null, null, 14) as suspend CoroutineScope.() -> Any?
        scope.launch { if (ask() == true) onGranted.run() }
    }

    /** Whether usage access is granted. */
    fun isGranted(): Boolean {
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }
}

/** The disclosure shown once before usage access is asked for, as Play's policy wants. */
class ProminentDisclosure private constructor() {
    /** Shows the disclosure unless it was accepted before; true when it is accepted. */
    fun request(context: Context, dialogs: DialogManager, preferences: SharedPreferences, continuation: Continuation<*>): Any? {
        if (preferences.getBoolean(KEY, false)) return true
        return frameCall(continuation) {
            val answer = dialogs.showAndAwait(object : BuilderDialogContent() {
                override fun fill(builder: DialogBuilder) {
                    builder.setTitle(context.getText(R.string.usage_access_disclosure_title))
                    DialogBuilder.setMessage(builder, context.getText(R.string.usage_access_disclosure_message), 6)
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_continue), null, false, false, null, null, 126)
                    DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_cancel), false, null, 14)
                }
            })
            val accepted = answer == ConfirmationResult.ACCEPT
            if (accepted) preferences.edit().putBoolean(KEY, true).apply()
            accepted
        }
    }

    companion object {
        private const val KEY = "dralalio.launcher.key.USAGE_DISCLOSURE_ACCEPTED"

        @JvmField
        val INSTANCE = ProminentDisclosure()
    }
}

/** Theme colours read from attributes ([ResourceAttributes]). */
typealias ThemeColors = ResourceAttributes

/** A tint: [color], and the [alpha] it is drawn with (-1: the colour's own). */
class TintSpec(@JvmField val color: Int, @JvmField val alpha: Int)

/** Draws [icon] for [helper], which keeps it; gives the drawable. [completion] and [kind] as for the others. */
class IconUpdateTask(
    private val helper: UsageAccessHelper?,
    private val icon: TintedIcon,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = icon.render().also { helper?.icon = it }
}

// ---- Lazy views (case 16) ----

/** Loads a value later (a view, an icon), for a frame passing itself as the continuation. */
fun interface ViewLoader {
    fun load(continuation: Continuation<*>): Any?
}

// ---- Search panel (case 17) ----

/** The results of a search. */
class SearchResults(@JvmField val items: List<Any?>)

/** Shows search results in a list: [shown] are the results shown. */
class ResultsController {
    @JvmField
    @Volatile
    var shown: SearchResults? = null

    fun showResults(list: RecyclerView, results: SearchResults?, continuation: Continuation<*>): Any? {
        shown = results
        list.adapter?.notifyDataSetChanged()
        return Unit
    }
}

/** The search panel: its [searchField], the [resultsList] and what shows results there. */
class SearchPanel(
    @JvmField val searchField: EditText,
    @JvmField val resultsList: RecyclerView,
    @JvmField val resultsController: ResultsController,
)

/** The one sheet event log, as frames read it. */
val EventLog.INSTANCE: EventLog
    get() = this

/** The standard animation curves. */
object AnimationCurves {
    /** Fast out, slow in ([Easings.DEFAULT]). */
    @JvmField
    val STANDARD = Easings.DEFAULT
}

// ---- Carousel (case 18) ----

/** The carousel's host ([ListScrollController]), as its auto-scroll reads it. */
typealias CarouselHost = ListScrollController

/** The carousel's configuration ([ScrollHost]), as its auto-scroll reads it. */
typealias CarouselConfig = ScrollHost

/** Scrolls smoothly to [position] (RecyclerView.smoothScrollToPosition). */
fun RecyclerView.a5si5mDkKL9PPaB1gq93WAW96(position: Int) = smoothScrollToPosition(position)

// ---- Suggestions (case 19) ----

/** The list a screen shows: [submit] replaces its items. */
class ItemsList {
    @JvmField
    val items = ShownItems()
}

/** Items shown, replaced as a whole. */
class ShownItems {
    @JvmField
    val current = MutableStateFlow<List<Any?>>(emptyList())

    fun submit(items: List<Any?>) {
        current.value = items
    }
}

/** Suggestions: the [pinnedItems] first, then those loaded ([loadedItems]); [ui] shows them. */
class SuggestionsViewModel {
    @JvmField
    var pinnedItems: List<Any?> = emptyList()

    @JvmField
    var loadedItems: List<Any?>? = null

    @JvmField
    val ui = ItemsList()

    companion object {
        /** The suggestions [request] gives, without the pinned ones; for a frame passing itself as the continuation. */
        @JvmStatic
        fun loadItems(viewModel: SuggestionsViewModel, request: LoadRequest?, continuation: Continuation<*>): Any? {
            val loaded = request?.source?.result as? List<*> ?: return emptyList<Any?>()
            return loaded.filter { it !in viewModel.pinnedItems }
        }
    }
}

// ---- Icons (case 20) ----

/** The icon of [item], loaded with [context]. */
class IconRequest(@JvmField val item: LauncherItem, @JvmField val context: Context) {
    suspend fun load(): Drawable? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { item.loadIcon(context, it) } as Drawable?
}

/** Icon resolver calls for frames. */
object IconResolverCalls {
    /** Loads [request]'s icon and keeps it in [resolver] under [key]. */
    @JvmStatic
    fun resolveAndStore(resolver: IconResolver?, request: IconRequest?, key: String?, continuation: Continuation<*>): Any? =
        frameCall(continuation) {
            val icon = request?.load()
            if (resolver != null && key != null && icon != null) resolver.icons[key] = icon
            Unit
        }
}

// ---- Feed search (case 0) ----

/** A stream of values (kotlinx's Flow). */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>

/** An item a lookup found, with what it was found by ([metadata]). */
class FoundItem(@JvmField val item: Any?, @JvmField val metadata: Any?)

/** Finds an item of [store] by its text, for a frame passing itself as the continuation: a [FoundItem] or null. */
class ItemLookupImpl(private val store: ItemStore) {
    fun find(query: String, continuation: Continuation<*>): Any? {
        val wanted = NormalizedText(query).text
        val item = store.items.all().firstOrNull { NormalizedText(labelOf(it)).text.contains(wanted) } ?: return null
        return FoundItem(item, query)
    }
}

/** The text an item is shown with. */
internal fun labelOf(item: Any?): String = when (item) {
    is ShortcutInfo3 -> item.getIdentifier()
    null -> ""
    else -> item.toString()
}

/** The feed items a search goes through: the [store]'s, and the [lookup] that finds one by text. */
class FeedSearchRepository(@JvmField val store: ItemStore, @JvmField val lookup: ItemLookupImpl) {
    /** The feed entry of [item]: the item found, without a query. */
    fun entryFor(item: Any?): Any? = item?.let { FoundItem(it, null) }
}

/** The values of a list as a flow. [kind] is the source kind (only this one). */
class IterableSource(@Suppress("UNUSED_PARAMETER") kind: Int, private val items: List<Any?>) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        items.forEach { collector.emit(it) }
    }
}

/** [source]'s items as [repository]'s feed entries. [kind] is the mapping kind (only this one). */
class MappedFlow(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val repository: FeedSearchRepository,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        source.collect { collector.emit(repository.entryFor(it)) }
    }
}

/** [found] first, then the entries of the other items of [source]. [kind] is the flow kind (only this one). */
class PrioritizedFlow(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val found: FoundItem,
    @Suppress("UNUSED_PARAMETER") metadata: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        collector.emit(found)
        source.collect { if (it !== found.item) collector.emit(FoundItem(it, null)) }
    }
}

/** [upstream]'s values; kind 1 drops the nulls. */
class FeedResultFlow(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val kind: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        upstream.collect { if (kind != 1 || it != null) collector.emit(it) }
    }
}
