package app.core

import android.os.Bundle
import android.view.ViewConfiguration
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A stream of values (kotlinx's Flow). */
typealias SourceStream = Flow<Any?>

/** Where the values of a flow go (kotlinx's FlowCollector). */
typealias ValueCollector = FlowCollector<Any?>

/** The debounce time of the values a debounced flow passes on. */
class TimeoutHolder(@JvmField val timeoutMillis: Long) : CoroutineScopeHolder

/** A long a state machine keeps across suspensions (Kotlin's Ref.LongRef). */
class LongBox : java.io.Serializable {
    @JvmField
    var value: Long = 0L
}

/** The markers a debounced flow keeps in its value slot. */
object FlowMarkers {
    /** The source has ended: nothing more is emitted. */
    @JvmField
    val DONE: Any = Any()

    /** Stands for a null value of the source, as null means that nothing is waiting. */
    @JvmField
    val NULL: Any = Any()
}

/** The select markers. */
object SelectMarkers {
    /** A clause parameter that is not given. */
    @JvmField
    val NO_RESULT: Any = Any()
}

/** Makes channels (kotlinx's Channel()). */
object ChannelFactory {
    /**
     * A channel of [capacity] that handles a full buffer as the BufferOverflow of ordinal
     * [overflowOrdinal]; bit 2 of [defaults] leaves that at SUSPEND.
     */
    @JvmStatic
    fun create(capacity: Int, overflowOrdinal: Int, defaults: Int): Channel<Any?> =
        Channel(capacity, if (defaults and 2 != 0) BufferOverflow.SUSPEND else BufferOverflow.entries[overflowOrdinal])
}

/** The context no element adds to (kotlinx's EmptyCoroutineContext). */
object NoContext {
    @JvmField
    val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

/** Builds the context of a coroutine started in a scope (kotlinx's newCoroutineContext). */
object ContextBuilder {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun combine(scope: CoroutineScope?, context: CoroutineContext): CoroutineContext =
        (scope ?: CoroutineScope(EmptyCoroutineContext)).newCoroutineContext(context)
}

/** A receive clause of a channel for a select: the channel and how the clause registers and processes its result. */
class ReceiveClause(
    @JvmField val clauseObject: Any,
    @JvmField val registerFunction: Any?,
    @JvmField val processResultFunction: Any?,
    @JvmField val cancellationFactory: Any?,
)

/** A channel values are received from, in a select too. */
interface InboundChannel {
    /** The clause that receives the next value (or the channel's close) in a select. */
    fun onReceiveClause(): ReceiveClause
}

/**
 * A producer coroutine: a block run in [context] sends values into [channel], which is closed
 * when the block ends; others receive from it.
 */
class ProducerJob(private val context: CoroutineContext, @JvmField val channel: Channel<Any?>) : InboundChannel, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context

    @JvmField
    var job: Job? = null

    /** Starts [block] on [receiver] at once (start mode 1; any other mode starts it lazily on the first receive is not supported, so every mode starts it at once). */
    fun start(@Suppress("UNUSED_PARAMETER") mode: Int, receiver: ProducerJob, block: suspend (ProducerJob) -> Unit) {
        job = CoroutineScope(context).launch(start = CoroutineStart.DEFAULT) {
            try {
                block(receiver)
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
                throw e
            }
        }
    }

    override fun onReceiveClause(): ReceiveClause = ReceiveClause(channel, null, null, null)
}

/**
 * Sends the values of [source] into the producer's channel, null as [FlowMarkers.NULL].
 * [completion] is the frame a compiled suspend lambda would complete into, and [kind] the block
 * kind; neither is used here.
 */
class SourceProducerBlock(
    private val source: SourceStream?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (ProducerJob) -> Unit {
    override suspend fun invoke(producer: ProducerJob) {
        source?.collect { producer.channel.send(it ?: FlowMarkers.NULL) }
    }
}

/** The time a select waits before its timeout clause runs. */
class TimeoutClause(@JvmField val timeoutMillis: Long)

/** Registers a timeout clause in a select (its clause object is the [TimeoutClause]). */
class TimeoutRegistration private constructor() : ButtonClickListener {
    companion object {
        @JvmField
        val INSTANCE = TimeoutRegistration()
    }

    override fun invoke(clauseObject: Any?, select: Any?, param: Any?): Any? = clauseObject
}

/** Passes a clause's result on as it is. */
class DefaultResultProcessor private constructor() : ButtonClickListener {
    companion object {
        @JvmField
        val INSTANCE = DefaultResultProcessor()
    }

    override fun invoke(clauseObject: Any?, param: Any?, clauseResult: Any?): Any? = clauseResult
}

/**
 * One clause of a select: what it waits on ([clauseObject]: a [TimeoutClause] or a channel), how
 * its result is processed ([processResultFunction], as it is when null) and the [block] run with
 * the result. [registerFunction], [param] and [cancellationFactory] describe the clause as the
 * select's caller built it.
 */
class SelectClauseEntry(
    @JvmField val selection: SelectionBuilder,
    @JvmField val clauseObject: Any,
    @JvmField val registerFunction: ButtonClickListener?,
    @JvmField val processResultFunction: ButtonClickListener?,
    @JvmField val param: Any?,
    @JvmField val block: Any,
    @JvmField val cancellationFactory: ButtonClickListener?,
) {
    private fun process(result: Any?): Any? = processResultFunction?.invoke(clauseObject, param, result) ?: result

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(result: Any?): Any? = (block as suspend (Any?) -> Any?).invoke(process(result))

    @OptIn(ExperimentalCoroutinesApi::class)
    fun registerIn(builder: SelectBuilder<Any?>) {
        when (val clause = clauseObject) {
            is TimeoutClause -> builder.onTimeout(clause.timeoutMillis) { run(null) }
            is ReceiveChannel<*> -> with(builder) {
                (clause as ReceiveChannel<Any?>).onReceiveCatching { result -> run(result) }
            }
            else -> throw IllegalArgumentException("No select clause for $clause")
        }
    }
}

/**
 * A select being built in [context]: [register] adds clauses, then [awaitSelection] waits for the
 * first to complete and runs its block (kotlinx's select).
 */
class SelectionBuilder(@JvmField val context: CoroutineContext) {
    private val entries = ArrayList<SelectClauseEntry>()

    /** Adds [entry]; [reregister] is accepted for the select's shape. */
    fun register(entry: SelectClauseEntry, @Suppress("UNUSED_PARAMETER") reregister: Boolean) {
        entries.add(entry)
    }

    /** Whether a clause can complete without waiting: a timeout of zero or less. */
    fun readyToComplete(): Boolean = entries.any { (it.clauseObject as? TimeoutClause)?.let { c -> c.timeoutMillis <= 0 } == true }

    /** Completes the select now, for a frame passing itself as [continuation]. */
    fun completeNow(continuation: Continuation<*>): Any? = awaitSelection(continuation)

    /** Waits for the first clause, for a frame passing itself as [continuation]: COROUTINE_SUSPENDED or the block's result. */
    @Suppress("UNCHECKED_CAST")
    fun awaitSelection(continuation: Continuation<*>): Any? =
        (suspend { select<Any?> { entries.forEach { it.registerIn(this) } } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/**
 * The timeout clause of a debounce: emits the waiting value ([latest], [FlowMarkers.NULL] as
 * null) to [downstream] and empties the slot. [completion] is the frame a compiled lambda would
 * complete into, [kind] the block kind; neither is used here.
 */
class TimeoutBlock(
    private val downstream: ValueCollector?,
    private val latest: ValueBox,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(ignored: Any?): Any? {
        val value = latest.value
        latest.value = null
        downstream?.emit(if (value === FlowMarkers.NULL) null else value)
        return Unit
    }
}

/**
 * The receive clause of a debounce: a received value waits in [latest] ([FlowMarkers.NULL] for
 * null). When the source ends, the waiting value is emitted to [downstream] at once and the slot
 * marked [FlowMarkers.DONE]; a failure of the source is thrown. [completion] is the frame a
 * compiled lambda would complete into, [kind] the block kind; neither is used here.
 */
class ReceiveBlock(
    private val latest: ValueBox,
    private val downstream: ValueCollector?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(received: Any?): Any? {
        val result = received as ChannelResult<Any?>
        if (result.isSuccess) {
            latest.value = result.getOrNull() ?: FlowMarkers.NULL
        } else {
            result.exceptionOrNull()?.let { throw it }
            val waiting = latest.value
            if (waiting != null) {
                downstream?.emit(if (waiting === FlowMarkers.NULL) null else waiting)
            }
            latest.value = FlowMarkers.DONE
        }
        return Unit
    }
}

/** A press on a component, whose release can be awaited (Compose's PressGestureScope). */
typealias PressScope = PressGestureScope

/** A position on screen (Compose's Offset). */
typealias PackedPosition = Offset

/** The offset's two floats packed into one long (x in the high half, y in the low half). */
val Offset.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** Waits for the press to be released, for frames passing themselves as [continuation]. */
@Suppress("UNCHECKED_CAST")
fun PressGestureScope.awaitRelease(continuation: Continuation<*>): Any? =
    (suspend { awaitRelease() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** A boolean a lambda and its caller share (Kotlin's Ref.BooleanRef): whether a press holds playback. */
class BooleanFlag : java.io.Serializable {
    @JvmField
    var value: Boolean = false
}

/** Sets a state of the UI. */
fun interface StateSetter {
    fun set(value: Boolean)
}

/**
 * The press body of a hold: waits for the press to end, true when it was released and false when
 * it was cancelled. [completion] is the frame a compiled lambda would complete into, [kind] the
 * body kind; neither is used here.
 */
class TimeoutBody(
    private val press: PressScope?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = press?.tryAwaitRelease()
}

/** Runs suspend blocks with a time limit, for frames that pass themselves as the continuation. */
object Timeouts {
    /** [block]'s result, or null when it takes longer than [timeoutMillis] (kotlinx's withTimeoutOrNull). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWithTimeout(timeoutMillis: Long, block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withTimeoutOrNull(timeoutMillis) { block(this) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** [block]'s result; throws TimeoutCancellationException after [timeoutMillis] (kotlinx's withTimeout). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withTimeout(timeoutMillis: Long, block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withTimeout(timeoutMillis) { block(this) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The track a player is on: [current] its index in the playlist. */
class TrackState(@JvmField val current: Int)

/** The events of playback that screens follow ([events]). */
object PlaybackEvents {
    private val flow = MutableSharedFlow<PlaybackEvent>(extraBufferCapacity = 16)

    @JvmField
    val events: SharedFlow<PlaybackEvent> = flow

    /** How long a press lasts before it holds playback: the system's long-press time. */
    @JvmStatic
    val holdTimeoutMillis: Long
        get() = ViewConfiguration.getLongPressTimeout().toLong()

    @JvmStatic
    fun post(kind: Int, payload: Bundle) {
        flow.tryEmit(PlaybackEvent(kind, payload))
    }

    /** The track [current] of [items]: its index, the playlist's size and the item's text. */
    @JvmStatic
    fun buildPayload(current: Int, items: List<*>?): Bundle = Bundle().apply {
        putInt("index", current)
        putInt("count", items?.size ?: 0)
        items?.getOrNull(current)?.let { putString("item", it.toString()) }
    }
}

/** The audio focus the player holds ([AudioFocusHolder.audioFocus]). */
var AudioFocusHolder.focusHandle: AudioFocusHolder.AudioFocus?
    get() = audioFocus
    set(value) {
        audioFocus = value
    }

/** Plays or pauses (Player.setPlayWhenReady). */
fun Player.setPlaying(playing: Boolean) {
    playWhenReady = playing
}
