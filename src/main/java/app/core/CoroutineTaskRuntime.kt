package app.core

import android.view.ViewPropertyAnimator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Coroutine plumbing of CoroutineTask's bodies: kotlinx.coroutines calls for frames that pass
// themselves as the continuation, and the small holders they pass around.

/**
 * A coroutine others wait for or cancel: the job a launch gives ([job]). [resumeWith] completes
 * it with a state when it is completable (a CompletableDeferred): a [CompletedWithFailure] fails
 * it, any other state is its value.
 */
open class BaseCoroutine(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)

    @Suppress("UNCHECKED_CAST")
    fun resumeWith(state: Any?) {
        val deferred = job as? CompletableDeferred<Any?> ?: return
        if (state is CompletedWithFailure) {
            deferred.completeExceptionally(state.cause)
        } else {
            deferred.complete(state)
        }
    }
}

/** A coroutine's final state that records a failure [cause] ([handled]: it was reported already). */
class CompletedWithFailure(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

/** kotlinx.coroutines' builders as the Java and Kotlin frames call them: the blocks are suspend lambdas on a scope. */
object Coroutines {
    /**
     * Launches [block] in [scope] (kotlinx's launch): bit 1 of [defaults] leaves [context] empty,
     * bit 2 leaves [start] at DEFAULT, else [start] is the CoroutineStart's ordinal, and a start past
     * the last ordinal runs the block undispatched (at once, until its first suspension).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: Int, block: Any, defaults: Int): BaseCoroutine =
        BaseCoroutine(
            (scope ?: CoroutineScope(EmptyCoroutineContext)).launch(
                contextOf(context, defaults),
                startOf(start, defaults),
                block as suspend CoroutineScope.() -> Unit,
            ),
        )

    /** Starts [block] in [scope] for its result (kotlinx's async); [context], [start] and [defaults] as for [launch]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, defaults: Int): Deferred<Any?> =
        scope.async(contextOf(context, defaults), startOf(start, defaults), block as suspend CoroutineScope.() -> Any?)

    private fun contextOf(context: CoroutineContext?, defaults: Int): CoroutineContext =
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: Int, defaults: Int): kotlinx.coroutines.CoroutineStart =
        if (defaults and 2 != 0) {
            kotlinx.coroutines.CoroutineStart.DEFAULT
        } else {
            kotlinx.coroutines.CoroutineStart.entries.getOrElse(start) { kotlinx.coroutines.CoroutineStart.UNDISPATCHED }
        }

    /** Runs [block] in [context] (kotlinx's withContext) for a frame passing itself as [continuation]. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        CoroutineLauncher.withContext(context, block as Function2<*, *, *>, continuation)
}

/** The main-thread dispatcher UI work switches to. */
class UiDispatchers private constructor() {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main

    companion object {
        @JvmField
        val INSTANCE = UiDispatchers()
    }
}

/** The dispatcher for blocking I/O (kotlinx's Dispatchers.IO). */
object IoDispatcher {
    @JvmField
    val INSTANCE: CoroutineContext = Dispatchers.IO
}

/** The dispatchers tasks run on. */
object TaskDispatchers {
    /** The shared pool for CPU-bound work (kotlinx's Dispatchers.Default). */
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.Default
}

/** A task known by key: its [result] is completed once by the task run for it. */
class TaskKey {
    @JvmField
    val result = CompletableDeferred<Any?>()
}

/** The dispatcher a [KeyedTaskRunner] runs its tasks on, made on first use. */
class RunnerConfig(@JvmField val dispatcher: Lazy<CoroutineContext>)

/** Computes the value of a [TaskKey] ([compute]), on [config]'s dispatcher. */
class KeyedTaskRunner(@JvmField val config: RunnerConfig, private val compute: suspend (TaskKey) -> Any?) {
    suspend fun computeFor(key: TaskKey): Any? = compute(key)
}

/**
 * Computes [key]'s value with [runner] and completes the key's result with it (or with its
 * failure). [completion] is the frame a compiled lambda would complete into; each run starts
 * afresh, so it is not kept. [kind] is the task kind (only this one).
 */
class RunnerTask(
    private val runner: KeyedTaskRunner,
    private val key: TaskKey?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = key ?: return
        try {
            target.result.complete(runner.computeFor(target))
        } catch (e: Throwable) {
            target.result.completeExceptionally(e)
            throw e
        }
    }
}

/** A task attached to its key: [deferred] gives the key's result. */
class TaskAttachment(private val key: TaskKey?, @JvmField val coroutine: BaseCoroutine) {
    fun deferred(): Deferred<Any?> = key?.result ?: CompletableDeferred<Any?>().also { it.cancel() }
}

/** Task calls for frames that pass themselves as the continuation. */
object TaskCalls {
    /** Attaches [coroutine] to [key]: a coroutine that ends without completing the key fails its result. */
    @JvmStatic
    fun attach(key: TaskKey?, coroutine: BaseCoroutine): TaskAttachment {
        coroutine.job.invokeOnCompletion { cause ->
            if (cause != null) key?.result?.completeExceptionally(cause)
        }
        return TaskAttachment(key, coroutine)
    }

    /** Suspends for [millis] (kotlinx's delay). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * Runs [block] (a suspend lambda on the scope) for [owner] in a scope of its own, registered in
 * the owner's tasks while it runs. [parentScope] is the scope it was started from. [completion] is
 * the frame a compiled lambda would complete into; each run starts afresh, so it is not kept.
 * [kind] is the task kind (only this one).
 */
class ScopedTask(
    private val owner: TaskOwner?,
    @JvmField val parentScope: CoroutineScope?,
    private val block: CoroutineFunction?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val action = block ?: return Unit
        synchronized(owner?.registry ?: this) { owner?.registry?.tasks?.add(this) }
        try {
            return coroutineScope { (action as suspend CoroutineScope.() -> Any?).invoke(this) }
        } finally {
            owner?.registry?.remove(this)
        }
    }
}

/** Waits for a coroutine to end (Job.join). [completion] and [kind] as for the other task lambdas; not used. */
class JoinAction(
    private val coroutine: BaseCoroutine,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        coroutine.job.join()
        return Unit
    }
}

/** An event published on an [EventPublisher]. */
open class DispatchEvent

/** Publishes events: [current] is the event being handled, [channel] takes every event. */
class EventPublisher {
    @JvmField
    @Volatile
    var current: DispatchEvent? = null

    @JvmField
    val channel = EventChannel()

    /** Publishes [event]: it becomes [current] and is sent on [channel]. [kind] is the dispatch kind (only this one). */
    fun dispatch(event: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) {
        current = event as? DispatchEvent
        channel.emit(event)
    }
}

/**
 * Forwards the values it collects: each one is sent on [channel] and, when it is an event, made
 * [dispatcher]'s current one. [kind] is the handler kind (only this one).
 */
class ForwardingHandler(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val channel: EventChannel?,
    private val dispatcher: EventPublisher?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DispatchEvent) dispatcher?.current = value
        channel?.emit(value)
    }
}

/** Collects the logged events of this source into [collector], for a frame passing itself as [continuation]. */
@Suppress("UNCHECKED_CAST")
fun EventSource.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    (events as Flow<Any?>).collect(collector, continuation)

/** A stream whose values [collectInto] hands to a sink. */
class SharedSource(private val flow: Flow<Any?>) {
    /**
     * Collects the values into [sink] in [scope] (each handed to its deliver), resuming [continuation]
     * when the stream ends. Returns COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    fun collectInto(scope: CoroutineScope?, sink: ValueSink?, continuation: Continuation<*>): Any? {
        val target = scope ?: CoroutineScope(EmptyCoroutineContext)
        target.launch {
            val outcome = runCatching { flow.collect { sink?.deliver(it) } }
            (continuation as Continuation<Any?>).resumeWith(outcome.map { Unit })
        }
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}

/** Flow terminals for frames that pass themselves as the continuation. */
object FlowCollect {
    /** Collects [flow] into [destination] and gives it (kotlinx's toCollection). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toCollection(flow: Flow<Any?>, destination: MutableCollection<Any?>, continuation: Continuation<*>): Any? =
        (suspend { flow.toCollection(destination) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** A producer coroutine of a callback flow (kotlinx's ProducerScope). */
typealias EventProducer = ProducerScope<Any?>

/** Sends [value] on the channel, for a frame passing itself as [continuation]. */
@Suppress("UNCHECKED_CAST")
fun SendChannel<Any?>.send(continuation: Continuation<*>, value: Any?): Any? =
    (suspend { send(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Closes the channel (SendChannel.close); [defaults] marks a defaulted cause. */
fun SendChannel<Any?>.close(cause: Throwable?, @Suppress("UNUSED_PARAMETER") defaults: Boolean): Boolean = close(cause)

/** Producer scope calls for frames. */
object ChannelScopes {
    /** Suspends until [producer]'s channel is closed, then runs [onClose] (kotlinx's awaitClose). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitClose(producer: ProducerScope<Any?>, onClose: () -> Unit, continuation: Continuation<*>): Any? =
        (suspend { producer.awaitClose(onClose) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** View calls for frames that pass themselves as the continuation. */
object ViewCalls {
    /** Suspends until [animator] has ended ([AnimationAwait]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitEnd(animator: ViewPropertyAnimator, continuation: Continuation<*>): Any? =
        (suspend { AnimationAwait.await(animator) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Opens [url] ([AnimatorAwaiter.openUrl]). */
    @JvmStatic
    fun openUrl(context: android.content.Context, url: String) = AnimatorAwaiter.openUrl(context, url)
}

/** List calls. */
object ListCalls {
    @JvmStatic
    fun toMutableList(items: Collection<*>): MutableList<Any?> = ArrayList(items)

    @JvmStatic
    fun toList(items: Iterable<*>): List<Any?> = items.toList()

    /** [first] followed by [second]; a null list counts as empty. */
    @JvmStatic
    fun plus(first: List<*>?, second: List<*>?): List<Any?> = (first ?: emptyList<Any?>()) + (second ?: emptyList<Any?>())
}

/** The empty list a search without result gives. */
object EmptyListValue {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

/** The empty set. */
object EmptySetValue {
    @JvmField
    val INSTANCE: Set<Any?> = emptySet()
}
