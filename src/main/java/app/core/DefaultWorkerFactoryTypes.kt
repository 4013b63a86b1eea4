package app.core

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.media3.common.MediaItem
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.internal.ObjectConstructor
import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import java.io.FileInputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Reads and writes a stored value as a file: its default, how it is read and how it is written. */
interface SessionSerializer {
    fun getDefaultValue(): Any

    fun readFrom(stream: FileInputStream): Any

    fun writeTo(value: Any?, output: OutputSink?)
}

/** Where serialized bytes are written. */
typealias OutputSink = OutputStream

/** The session settings of the analytics sessions: each null when the server gave none. */
@Serializable
data class SessionConfigs(
    @SerialName("sessions_enabled") val sessionsEnabled: Boolean?,
    @SerialName("session_sampling_rate") val sessionSamplingRate: Double?,
    @SerialName("session_timeout_seconds") val sessionTimeoutSeconds: Int?,
    @SerialName("cache_duration_seconds") val cacheDurationSeconds: Int?,
    @SerialName("cache_updated_time_seconds") val cacheUpdatedTimeSeconds: Long?,
)

/** JSON texts of serializable values (kotlinx.serialization's Json), the text first when decoding. */
class JsonFormat(private val json: Json) {
    fun <T> decodeFromString(string: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, string)

    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val DEFAULT = JsonFormat(Json { ignoreUnknownKeys = true })
    }
}

/** The charset texts are stored in. */
object CharsetConstants {
    @JvmField
    val DEFAULT = Charsets.UTF_8
}

/** The registry of what a component registered. */
class Registry

/** What may hold a [Registry]. */
interface RegistryOwner {
    fun getRegistry(): Registry?
}

/** Makes new instances (Gson's ObjectConstructor). */
typealias InstanceConstructor = ObjectConstructor<Any>

/** Gives a time limit in milliseconds. */
interface TimeoutProvider {
    fun getTimeout(): Long
}

/** The time limits used when none is configured. */
object TimeoutDefaults {
    /** No flag set. */
    @JvmField
    val FLAGS = 0

    /** Ten seconds. */
    @JvmField
    val DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(10)
}

/** Decides whether a new value is the same as the old one, so no change is reported. */
interface MutationPolicy {
    fun isEquivalent(o1: Any?, o2: Any?): Boolean
}

/** Provides a component made from the components a [ContentSource] holds. */
interface ComponentProvider {
    fun provideExecutor(container: ContentSource): Any
}

/** A preference click, as a screen passes it on. */
class PrefClickEvent(@JvmField val view: View?)

/** Handles the click of a preference by ending the process; the click listener form calls it. */
interface PreferenceClickHandler : PrefClickListener {
    fun haltProcess(pref: ClickablePref?, event: PrefClickEvent?): Boolean

    override fun onPreferenceClick(pref: ClickablePref?, value: Any?): Boolean = haltProcess(pref, value as? PrefClickEvent)
}

/** Gives a float. */
interface FloatProvider {
    fun floatValue(): Float
}

/** A pending result (Play services' Task). */
typealias PendingResult = Task<*>

/** Results that are already there (Play services' Tasks.forResult). */
object CompletedResults {
    @JvmStatic
    fun of(value: Any?): Task<Any?> = Tasks.forResult(value)
}

/** Turns a value into the pending result of the next step. */
interface TaskResultContinuation {
    fun toResult(value: Any?): PendingResult?
}

/** The qualifier of components that run work in the background. */
annotation class BackgroundQualifier

/** A component type under a qualifier: the key components are registered by. */
data class QualifiedKey(val qualifier: Class<*>, val type: Class<*>)

/** Serial executors: tasks handed to one run one after another (Guava's newSequentialExecutor). */
object SequentialExecutors {
    @JvmStatic
    fun wrap(executor: Executor): Executor = MoreExecutors.newSequentialExecutor(executor)
}

/** A handle that hands work to a [Delegate]. */
interface DelegateHandle {
    val delegate: Delegate
}

/** The handle of [delegate]. */
class DelegatingHandle(override val delegate: Delegate) : DelegateHandle

/** The home's feature host, as an activity acts through it. */
typealias ActivityHost = FeatureHostImpl

/** The launcher's notification listener while connected ([NotificationListenerHolder]). */
typealias NotificationListenerRegistry = NotificationListenerHolder

/** The notifications a listener holds now. */
class NotificationStore(private val listener: NotificationListener) {
    fun snapshot(): List<NotificationEntry> = ArrayList(listener.entries.values)
}

/** The notifications of this listener. */
val NotificationListener.store: NotificationStore
    get() = NotificationStore(this)

/** The dispatchers background work runs on. */
object BackgroundDispatchers {
    @JvmField
    val WORKER: CoroutineContext = Dispatchers.Default
}

/** Runs suspend blocks in another context (kotlinx's withContext). */
object CoroutineSupport {
    suspend fun withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.withContext(context) { block(this) }
}

/**
 * Finds a notification among [notifications]: kind 1 the one ranking first by priority (null
 * when there are none). [completion] is the frame a compiled lambda would complete into; each run
 * starts afresh, so it is not kept.
 */
class NotificationLookup(
    private val notifications: List<NotificationEntry>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 1) { "No notification lookup of kind $kind" }
        return notifications.sortedWith { a, b -> a.compareByPriority(b) }.firstOrNull()
    }
}

/** WorkManager's log level. */
object WorkerLogging {
    @JvmField
    val LEVEL = Log.DEBUG
}

/** A list read by index. */
class IndexedList(private val items: List<Any?>) {
    fun size(): Int = items.size

    operator fun get(index: Int): Any? = items[index]
}

/** Turns an item into a Bundle: kind 1 a media item (MediaItem.toBundle); a Bundle stays as it is. */
class BundleConverter(private val kind: Int) : com.google.common.base.Function<Any?, Any?> {
    override fun apply(item: Any?): Any? = when {
        item is Bundle -> item
        kind == 1 && item is MediaItem -> item.toBundle()
        else -> throw IllegalArgumentException("Can't convert $item to a Bundle")
    }
}

/**
 * A timeout the watchdog thread watches (Okio's AsyncTimeout node): it times out at [timeoutAt];
 * [timeoutNanos] and the deadline give that time. The nodes wait in [queue], the earliest first.
 */
open class WatchdogTimeout {
    @JvmField
    var timeoutNanos: Long = 0L

    @JvmField
    var hasDeadline: Boolean = false

    private var deadline: Long = 0L

    @JvmField
    var timeoutAt: Long = 0L

    /** The node's place in [queue]'s heap, 0 when it is not queued. */
    @JvmField
    var heapIndex: Int = 0

    /** 0 idle, 1 queued, 2 timed out. */
    @JvmField
    var state: Int = 0

    fun deadlineNanoTime(): Long = deadline

    fun deadlineNanoTime(nanoTime: Long) {
        deadline = nanoTime
        hasDeadline = true
    }

    /** Runs on the watchdog thread when the node timed out. */
    open fun timedOut() {
    }

    /** A 1-based min-heap of nodes by [timeoutAt]: slot 1 holds the earliest. */
    class TimeoutQueue {
        @JvmField
        var size: Int = 0

        @JvmField
        var array: Array<WatchdogTimeout?> = arrayOfNulls(8)

        /** Puts [node] at [index] and moves it up while it times out before its parent. */
        fun siftUp(index: Int, node: WatchdogTimeout) {
            var i = index
            while (i > 1) {
                val parent = i / 2
                val above = array[parent]!!
                if (above.timeoutAt <= node.timeoutAt) break
                array[i] = above
                above.heapIndex = i
                i = parent
            }
            array[i] = node
            node.heapIndex = i
        }

        private fun siftDown(index: Int, node: WatchdogTimeout) {
            var i = index
            while (true) {
                var child = i * 2
                if (child > size) break
                if (child + 1 <= size && array[child + 1]!!.timeoutAt < array[child]!!.timeoutAt) child++
                val below = array[child]!!
                if (node.timeoutAt <= below.timeoutAt) break
                array[i] = below
                below.heapIndex = i
                i = child
            }
            array[i] = node
            node.heapIndex = i
        }

        fun remove(node: WatchdogTimeout) {
            val index = node.heapIndex
            if (index == 0) return
            val last = array[size]!!
            array[size] = null
            size--
            node.heapIndex = 0
            if (last !== node) {
                siftDown(index, last)
                if (last.heapIndex == index) siftUp(index, last)
            }
        }
    }

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        @JvmField
        val queue = TimeoutQueue()

        /** The watchdog's own node while its thread runs; null when no thread runs. */
        @JvmField
        var head: WatchdogTimeout? = null

        @JvmField
        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}

/**
 * The thread that times out [WatchdogTimeout] nodes: it takes each node whose time has come and
 * runs its timedOut, and ends after a full idle period with nothing queued.
 */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            val node: WatchdogTimeout?
            WatchdogTimeout.lock.lock()
            try {
                node = DefaultWorkerFactory.awaitTimeoutNode()
                if (node === WatchdogTimeout.head) {
                    WatchdogTimeout.head = null
                    return
                }
            } catch (e: InterruptedException) {
                continue
            } finally {
                WatchdogTimeout.lock.unlock()
            }
            node?.timedOut()
        }
    }
}
