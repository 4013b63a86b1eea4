/*
 * Combines many unrelated small roles in one class, and the constructor's tag picks the behaviour
 * of construct and toString. Workers are built by reflection from a class name and rejected if
 * already used. readFrom and writeTo form a JSON round trip for SessionConfigs using the same
 * format and charset. The companion holds a lazily created shared instance guarded by
 * instanceLock, and it turns bundle lists into parcel bytes. Its watchdog pair shares
 * WatchdogTimeout.queue, head and condition: scheduleTimeout starts the watchdog thread on first
 * use and inserts nodes, and awaitTimeoutNode hands back nodes whose time has passed.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View

import androidx.datastore.core.CorruptionException
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.core.TaskResultContinuation as ResultContinuation

import dralalio.launcher.notification.NotificationListener

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

// The behaviour of several members depends on the variant passed as [tag].
class DefaultWorkerFactory(@JvmField val tag: Int) : WorkerFactory(), SessionSerializer,
    RegistryOwner, InstanceConstructor, TimeoutProvider,
    MutationPolicy, ComponentProvider, PreferenceClickHandler, ResultContinuation, FloatProvider {

    /**
     * Returns false when no listener is registered, the listener has no store, or the lookup finds
     * no item. Otherwise it sends the item's content intent from the host and view and returns
     * true. A host that is not an ActivityHost makes the cast throw.
     */
    suspend fun handleClickAsync(host: FeatureHost, view: View): Boolean {
        val activityHost = host as ActivityHost
        val listener: NotificationListener? = NotificationListenerRegistry.current()
        val store = listener?.store ?: return false

        val notifications = store.snapshot()
        // The search over the snapshot runs on the worker dispatcher, and a null result ends in
        // false.
        val item = CoroutineSupport.withContext(
            BackgroundDispatchers.WORKER,
            NotificationLookup(notifications, null, 1)
        ) as NotificationItem? ?: return false

        item.sendContentIntent(activityHost, view, true)
        return true
    }

    /**
     * Tag 25 yields an insertion-ordered LinkedHashMap and every other tag an ArrayList, new on
     * each call.
     */
    override fun construct(): Any {
        return when (tag) {
            25 -> LinkedHashMap<Any, Any>()
            else -> ArrayList<Any>()
        }
    }

    /**
     * Maps 7 to 6 and any other input to 3; for example resolveMode(0) is 3.
     */
    fun resolveMode(i: Int): Int {
        if (i == 7) {
            return 6
        }
        return 3
    }

    override fun floatValue(): Float {
        return Float.NaN
    }

    /**
     * Returns the one shared EMPTY_DATA object, whose five fields are all null.
     */
    override fun getDefaultValue(): Any {
        return EMPTY_DATA
    }

    override fun getTimeout(): Long {
        val flags = TimeoutDefaults.FLAGS

        return TimeoutDefaults.DEFAULT_TIMEOUT
    }

    fun wrap(delegate: Delegate): DelegateHandle {
        return DelegatingHandle(delegate)
    }

    /**
     * Reads the whole stream, decodes it with CharsetConstants.DEFAULT and parses SessionConfigs.
     * Any failure, I/O or parsing, is rethrown as CorruptionException with the cause kept.
     */
    @Throws(CorruptionException::class)
    override fun readFrom(stream: FileInputStream): Any {
        try {
            val json = JsonFormat.DEFAULT
            // available() only sizes the first buffer, at least 8192 bytes, and the buffer grows
            // as copyTo needs.
            val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
            stream.copyTo(output)
            val bytes = output.toByteArray()
            val str = String(bytes, CharsetConstants.DEFAULT)
            return json.decodeFromString(str,
                SessionConfigs.serializer()) as SessionConfigs
        } catch (e: Exception) {
            throw CorruptionException("Cannot parse session configs", e)
        }
    }

    override fun getRegistry(): Registry? {
        return null
    }

    /**
     * Fetches the Executor keyed by BackgroundQualifier from the container and wraps it for
     * sequential use; a non-Executor value makes the cast throw.
     */
    override fun provideExecutor(container: ContentSource): Any {
        return SequentialExecutors.wrap(
            container.get(QualifiedKey(
                BackgroundQualifier::class.java, Executor::class.java)) as Executor)
    }

    /**
     * Ignores value and always gives a completed result of true.
     */
    override fun toResult(value: Any?): PendingResult? {
        return CompletedResults.of(true)
    }

    /**
     * Ends the process with status 0, so it never returns a Boolean.
     */
    override fun haltProcess(pref: ClickablePref?, event: PrefClickEvent?): Boolean {
        exitProcess(0)
    }

    /**
     * A value that is not SessionConfigs fails the cast, and a null output throws at the !! check.
     */
    @Throws(IOException::class)
    override fun writeTo(value: Any?, output: OutputSink?) {
        val configs = value as SessionConfigs
        output!!.write(JsonFormat.DEFAULT.encodeToString(
            SessionConfigs.serializer(), configs).toByteArray(CharsetConstants.DEFAULT))
    }

    /**
     * Loads class s, and asSubclass throws if it is not a WorkerTask. It then calls its (Context,
     * WorkerParameters) constructor, and failures from either step are rethrown unchanged.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun createWorker(context: Context, s: String, parameters: WorkerParameters): WorkerTask {
        val workerClass: Class<out WorkerTask> = try {
            Class.forName(s).asSubclass(WorkerTask::class.java)
        } catch (e: Throwable) {
            val factory = getInstance()
            val level = WorkerLogging.LEVEL
            throw e
        }

        val worker: WorkerTask = try {
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)
        } catch (e: Throwable) {
            val factory = getInstance()
            val level = WorkerLogging.LEVEL
            throw e
        }

        // A worker already marked used is refused, because each call must hand back a fresh
        // instance.
        if (worker.used) {
            val message = "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + s +
                    ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."

            throw IllegalStateException(message)
        }

        return worker
    }

    /**
     * Always false, so even the same reference passed twice counts as different.
     */
    override fun isEquivalent(o1: Any?, o2: Any?): Boolean {
        return false
    }

    /**
     * Tags 6, 11 and 24 have fixed strings, and the others fall back to the inherited toString.
     */
    override fun toString(): String {
        return when (tag) {
            6 -> "{}"
            11 -> "NeverEqualPolicy"
            24 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Written only inside getInstance while holding instanceLock.
         */
        @Volatile
        @JvmField
        var sInstance: DefaultWorkerFactory? = null

        @JvmField
        val TAG_1 = DefaultWorkerFactory(1)

        @JvmField
        val TAG_2 = DefaultWorkerFactory(2)

        @JvmField
        val TAG_3 = DefaultWorkerFactory(3)

        @JvmField
        val TAG_4 = DefaultWorkerFactory(4)

        @JvmField
        val TAG_5 = DefaultWorkerFactory(5)

        @JvmField
        val TAG_6 = DefaultWorkerFactory(6)

        @JvmField
        val TAG_7 = DefaultWorkerFactory(7)

        @JvmField
        val UNSET_RECT = Bounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val TAG_9 = DefaultWorkerFactory(9)

        @JvmField
        val instanceLock = Any()

        @JvmField
        val TAG_11 = DefaultWorkerFactory(11)

        @JvmField
        val TAG_12 = DefaultWorkerFactory(12)

        @JvmField
        val TAG_13 = DefaultWorkerFactory(13)

        @JvmField
        val TAG_14 = DefaultWorkerFactory(14)

        @JvmField
        val EMPTY_DATA = SessionConfigs(null, null, null, null, null)

        @JvmField
        val TAG_15 = DefaultWorkerFactory(15)

        @JvmField
        val TAG_16 = DefaultWorkerFactory(16)

        @JvmField
        val defaultHolder = ValueHolder()

        @JvmField
        val TAG_18 = DefaultWorkerFactory(18)

        /**
         * Adds "WM-" plus at most 20 characters of s, so the result is at most 23 characters. A
         * 25-character s keeps its first 20 characters, and "Foo" gives "WM-Foo".
         */
        @JvmStatic
        fun makeLogTag(s: String): String {
            val length = s.length
            val builder = StringBuilder(23)
            builder.append("WM-")

            if (length >= 20) {
                builder.append(s.substring(0, 20))
            } else {
                builder.append(s)
            }

            return builder.toString()
        }

        /**
         * Every call takes the lock, and the first one creates the tag 10 instance that all later
         * calls return.
         */
        @JvmStatic
        fun getInstance(): DefaultWorkerFactory {
            synchronized(instanceLock) {
                if (sInstance == null) {
                    sInstance = DefaultWorkerFactory(10)
                }

                return sInstance!!
            }
        }

        /**
         * Turns each item into a Bundle and stores the list under "c" and value under "d". The
         * outer bundle is written into a Parcel and its bytes are returned.
         */
        @JvmStatic
        fun marshallBundleList(items: IndexedList, value: Long): ByteArray {
            val converter = BundleConverter(1)
            val list = ArrayList<Bundle>(items.size())
            val size = items.size()
            var i = 0

            while (i < size) {
                val item = items[i]
                i++
                list.add(converter.apply(item) as Bundle)
            }

            val bundle = Bundle()
            bundle.putParcelableArrayList("c", list)
            bundle.putLong("d", value)

            val makeParcel = Parcel.obtain()
            makeParcel.writeBundle(bundle)

            // The bytes are taken before recycle, since the parcel must not be used after it is
            // recycled.
            val bytes = makeParcel.marshall()
            makeParcel.recycle()

            return bytes
        }

        @JvmStatic
        fun scheduleTimeout(node: WatchdogTimeout) {
            val queue = WatchdogTimeout.queue

            if (WatchdogTimeout.head == null) {
                WatchdogTimeout.head = WatchdogTimeout()
                // As a daemon, the watchdog thread does not keep the process alive.
                val thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            val nanoTime = System.nanoTime()
            val timeoutNanos = node.timeoutNanos
            val hasDeadline = node.hasDeadline
            // With both a timeout and a deadline, the earlier one wins. For example, a 5 s timeout
            // with a deadline 2 s away gives timeoutAt = now + 2 s, and a node with neither fails
            // the assertion.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = nanoTime + Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = nanoTime + timeoutNanos
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }

                node.timeoutAt = node.deadlineNanoTime()
            }

            val timeoutQueue = WatchdogTimeout.queue
            // The heap is 1-based: the new size is also the slot index of the new node, and slot 1
            // is the root that awaitTimeoutNode reads.
            val i = timeoutQueue.size + 1
            timeoutQueue.size = i
            val array = timeoutQueue.array as Array<WatchdogTimeout?>
            // Grow the backing array when it is full.
            if (i == array.size) {
                val grown = arrayOfNulls<WatchdogTimeout>(i * 2)
                ArrayUtils.copyInto(0, 0, 14, array, grown)
                timeoutQueue.array = grown
            }

            timeoutQueue.siftUp(i, node)

            // Only a new root changes how long the waiter should sleep, so only then is it woken.
            if (node.heapIndex == 1) {
                WatchdogTimeout.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeoutNode(): WatchdogTimeout? {
            // A null return means the caller should check again. The head return means the queue
            // stayed empty for the whole idle period.
            val queue = WatchdogTimeout.queue
            val node = (queue.array as Array<WatchdogTimeout?>)[1]

            if (node == null) {
                val nanoTime = System.nanoTime()
                WatchdogTimeout.condition.await(
                    WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

                // A node that arrived, or an early wake before IDLE_TIMEOUT_NANOS, gives null
                // instead of head.
                return if ((queue.array as Array<WatchdogTimeout?>)[1] != null ||
                    System.nanoTime() - nanoTime < WatchdogTimeout.IDLE_TIMEOUT_NANOS) {
                    null
                } else {
                    WatchdogTimeout.head
                }
            }

            val nanoTime = System.nanoTime()
            // For timeoutAt = now + 3 ms, the call waits 3,000,000 ns and returns null. A later
            // call sees no time left, removes the node and returns it with state 2.
            val waitNanos = node.timeoutAt - nanoTime
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            queue.remove(node)
            node.state = 2
            return node
        }
    }
}
