/*
 * Two suspending three-argument lambdas share this class, chosen by variant and driven as a
 * resumable state machine whose resume label lives in state. Variant 0 starts a producer that
 * feeds a channel from the source stream, then loops: it selects on the next received value and,
 * while a value is pending, on a timeout taken from the TimeoutHolder, or it emits straight
 * downstream when that timeout is zero. Variant 1 stops playback and gives up audio focus, waits
 * up to a hold timeout, and, if the press outlasts it, posts event 10 and sets the setter true
 * until release, then posts 9 and sets it false. Locals are parked in the fields before each
 * suspension and read back on resume, so invoke must run before any resume.
 */
package app.core

import android.media.AudioFocusRequest
import android.media.AudioManager
import java.io.Serializable
import app.core.AnyContinuation as SuspendCompletion
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.core.SourceProducerBlock as ProducerBlock
import app.core.AudioFocusHolder as AudioController
import kotlin.coroutines.CoroutineContext

/**
 * Two suspending lambdas in one class: variant 0 debounces the values of a source stream,
 * variant 1 pauses audio while a press is held and reports the press state.
 */
class AudioFocusDebouncer :
    SuspendLambdaBase,
    ButtonClickListener {
    /**
     * Variant 0 keeps the timeout box here only across the emit suspension (label 1); variant 1
     * keeps the BooleanFlag that records whether the press became a hold.
     */
    @JvmField
    var debounceState: Serializable? = null

    /**
     * Fixed by the constructor used: 0 for the debounce loop, 1 for the press handler, and it
     * picks both the invoke and invokeSuspend branch.
     */
    @JvmField
    val variant: Int

    /**
     * Variant 0 holds the scope from invoke until the first step, then the downstream collector
     * across suspensions; variant 1 holds the controller source.
     */
    @JvmField
    var firstParam: Any? = null

    /**
     * Variant 0 holds the downstream collector from invoke, then the inbound channel across
     * suspensions; variant 1 holds the item list passed to the event payloads.
     */
    @JvmField
    var secondParam: Any? = null

    /**
     * Variant 0 parks the latest-value box here across suspensions; variant 1 parks the press
     * scope.
     */
    @JvmField
    var pendingValue: Any? = null

    /**
     * Resume label: 0 before the first step; 1 after the emit (variant 0) or the hold timeout
     * (variant 1); 2 after the select or the release wait.
     */
    @JvmField
    var state: Int = 0

    /**
     * The source stream for variant 0 or the state setter for variant 1, never reassigned after
     * construction.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val owner: CoroutineScopeHolder?

    /** The context this lambda's coroutine runs in, which its select runs in too. */
    private val callerContext: CoroutineContext
        get() = context

    /**
     * Arity 3 is passed to the base to match invoke's three parameters.
     */
    constructor(holder: TimeoutHolder?, source: SourceStream?, completion: SuspendCompletion?) : super(3, completion) {
        variant = 0
        owner = holder
        captured = source
    }

    constructor(
        flag: BooleanFlag?,
        controllerSource: ValueHolder?,
        items: List<*>?,
        trackSource: ValueHolder?,
        setter: StateSetter?,
        completion: SuspendCompletion?,
    ) : super(3, completion) {
        variant = 1
        debounceState = flag
        firstParam = controllerSource
        secondParam = items
        owner = trackSource
        captured = setter
    }

    /**
     * Each call builds a fresh instance from this one's captured values and runs it at once, so
     * this instance itself is never resumed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val source = this.captured
        val holder = this.owner
        return when (variant) {
            0 -> {
                val scope = p1 as TaskScope?
                val downstream = p2 as ValueCollector?
                val completion = p3 as SuspendCompletion?
                val lambda = AudioFocusDebouncer(holder as TimeoutHolder?, source as SourceStream?, completion)
                // The scope and collector go into the fields invokeSuspend reads at label 0; it
                // later reuses the same fields with swapped meanings.
                lambda.firstParam = scope
                lambda.secondParam = downstream
                lambda.invokeSuspend(unit)
            }
            else -> {
                val pressScope = p1 as PressScope?
                val position = (p2 as PackedPosition).packedValue
                val completion = p3 as SuspendCompletion?
                val lambda = AudioFocusDebouncer(
                    debounceState as BooleanFlag?,
                    firstParam as ValueHolder?,
                    secondParam as List<*>?,
                    holder as ValueHolder?,
                    source as StateSetter?,
                    completion,
                )
                // The press scope must be set before invokeSuspend, which reads it at label 0 to
                // build the timeout body.
                lambda.pendingValue = pressScope
                lambda.invokeSuspend(unit)
            }
        }
    }

    /** Resumes the frame with the raw result object: the value, or a Result.Failure. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(ResultUtils.raw(result))

    /**
     * Receives the raw result object; every label first rethrows a failure before using it.
     */
    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val owner = this.owner
        val context = this.captured
        when (variant) {
            0 -> {
                val label = this.state
                var latestRef: ValueBox? = null
                var channel: InboundChannel? = null
                var downstream: ValueCollector? = null
                var currentDownstream: ValueCollector? = null
                var currentChannel: InboundChannel? = null
                var currentRef: ValueBox? = null
                var timeoutBox: LongBox? = null
                // 0: start the next round, 1: read the latest value, 2: after emitting it
                var step: Int
                // Labels 1 and 2 rebuild the locals saved before the matching suspension, then
                // jump into the loop at the step that follows it.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            // Any label other than 0, 1 or 2 is rejected here and the frame stops.
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resuming after the select: the next round starts from step 0.
                        latestRef = this.pendingValue as ValueBox?
                        channel = secondParam as InboundChannel?
                        downstream = firstParam as ValueCollector?
                        ResultChecks.throwIfFailure(result)
                        step = 0
                    } else {
                        // Resuming after a suspended emit: step 2 clears the emitted value before
                        // the next select.
                        timeoutBox = this.debounceState as LongBox?
                        currentRef = this.pendingValue as ValueBox?
                        currentChannel = secondParam as InboundChannel?
                        currentDownstream = firstParam as ValueCollector?
                        ResultChecks.throwIfFailure(result)
                        step = 2
                    }
                } else {
                    // First entry: the producer block reads the source stream and fills the
                    // channel that the select below receives from.
                    ResultChecks.throwIfFailure(result)
                    val scope = firstParam as TaskScope?
                    currentDownstream = secondParam as ValueCollector?
                    val producerBlock = ProducerBlock(context as SourceStream?, null, 0)
                    val messages = ChannelFactory.create(0, 1, 4)
                    val producerContext = ContextBuilder.combine(scope, NoContext.INSTANCE)
                    val producer = ProducerJob(producerContext, messages)
                    producer.start(1, producer, producerBlock)
                    // A new, empty box shared with each round's receive and timeout blocks; the
                    // loop reads and clears the latest value through it.
                    currentRef = ValueBox()
                    currentChannel = producer
                    step = 1
                }
                // Each pass ends in one select; step 0 copies the saved locals into the current
                // ones, step 1 inspects the box, step 2 follows an emit.
                while (true) {
                    var nextTimeout: LongBox? = null
                    when (step) {
                        0 -> {
                            currentDownstream = downstream
                            currentChannel = channel
                            currentRef = latestRef
                            step = 1
                            continue
                        }
                        1 -> {
                            val latest = currentRef!!.value
                            // The DONE marker in the box ends the loop and completes the lambda
                            // with unit.
                            if (latest === FlowMarkers.DONE) {
                                return unit
                            }
                            nextTimeout = LongBox()
                            // With no pending value no timeout is read and the select below waits
                            // on receive only.
                            if (latest != null) {
                                val holder = owner as TimeoutHolder
                                val nullMarker = FlowMarkers.NULL
                                nextTimeout.value = holder.timeoutMillis
                                val timeout = nextTimeout.value
                                // A negative timeout, for example -5, is reported through
                                // Failures.illegalArgument and the frame returns null.
                                if (timeout < 0L) {
                                    Failures.illegalArgument("Debounce timeout should not be negative")
                                    return null
                                }
                                // A zero timeout skips the select timer: the pending value is
                                // emitted at once, then step 2 clears the box.
                                if (timeout == 0L) {
                                    var pending = currentRef.value
                                    // The NULL marker stands in for a real null inside the box and
                                    // is turned back into null before emitting.
                                    if (pending === nullMarker) {
                                        pending = null
                                    }
                                    // These locals are saved so that resume at label 1 can restore
                                    // them if emit suspends.
                                    firstParam = currentDownstream
                                    secondParam = currentChannel
                                    this.pendingValue = currentRef
                                    this.debounceState = nextTimeout
                                    this.state = 1
                                    if (currentDownstream!!.emit(pending, this) === suspended) {
                                        return suspended
                                    }
                                    timeoutBox = nextTimeout
                                    step = 2
                                    continue
                                }
                            }
                        }
                        else -> {
                            // Clearing the box after the emit means the next select registers no
                            // timeout until a new value arrives.
                            currentRef!!.value = null
                            nextTimeout = timeoutBox
                        }
                    }
                    latestRef = currentRef
                    channel = currentChannel
                    downstream = currentDownstream
                    val selection = SelectionBuilder(callerContext)
                    // The timeout clause is added only while a value waits in the box; with an
                    // empty box the select waits on the channel alone.
                    if (latestRef!!.value != null) {
                        val timeoutMillis = nextTimeout!!.value
                        val onTimeout = TimeoutBlock(downstream, latestRef, null, 7)
                        val timeoutClause = TimeoutClause(timeoutMillis)
                        val registration = TimeoutRegistration.INSTANCE
                        val noResult = SelectMarkers.NO_RESULT
                        selection.register(
                            SelectClauseEntry(
                                selection,
                                timeoutClause,
                                registration,
                                DefaultResultProcessor.INSTANCE,
                                noResult,
                                onTimeout,
                                null,
                            ),
                            false,
                        )
                    }
                    // The receive clause is registered on every round so new values keep arriving
                    // whether or not a timeout is armed.
                    val receiveClause = channel!!.onReceiveClause()
                    val onReceive = ReceiveBlock(latestRef, downstream, null, 9)
                    selection.register(
                        SelectClauseEntry(
                            selection,
                            receiveClause.clauseObject,
                            receiveClause.registerFunction as ButtonClickListener?,
                            receiveClause.processResultFunction as ButtonClickListener?,
                            null,
                            onReceive,
                            receiveClause.cancellationFactory as ButtonClickListener?,
                        ),
                        false,
                    )
                    firstParam = downstream
                    secondParam = channel
                    this.pendingValue = latestRef
                    // The timeout box is dropped because resume at label 2 starts from step 0 and
                    // reads a fresh timeout.
                    this.debounceState = null
                    this.state = 2
                    // If the select is already decidable it completes at once; otherwise it
                    // suspends and later resumes this frame at label 2.
                    val outcome = if (selection.readyToComplete()) selection.completeNow(this) else selection.awaitSelection(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    step = 0
                }
            }
            else -> {
                val setter = context as StateSetter?
                val trackSource = owner as ValueHolder?
                val items = secondParam as List<*>?
                val controllerSource = firstParam as ValueHolder?
                val flag = this.debounceState as BooleanFlag?
                val pressScope = this.pendingValue as PressScope?
                val label = this.state
                run {
                    val outcome: Any?
                    if (label != 0) {
                        if (label != 1) {
                            // Resuming after the release wait: post event 9 and set false, as the
                            // inline path does, then fall through to restore.
                            if (label == 2) {
                                ResultChecks.throwIfFailure(result)
                                PlaybackEvents.post(
                                    9,
                                    PlaybackEvents.buildPayload((trackSource!!.currentValue() as TrackState).current, items),
                                )
                                setter!!.set(false)
                                return@run
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwIfFailure(result)
                        // Resuming after the hold timeout; its result decides below whether this
                        // was a hold.
                        outcome = result
                    } else {
                        ResultChecks.throwIfFailure(result)
                        // The flag starts false and turns true only when the press outlasts the
                        // hold timeout.
                        flag!!.value = false
                        val controller = controllerSource!!.currentValue() as AudioController?
                        if (controller != null) {
                            controller.player.setPlaying(false)
                            val audioManager = controller.audioManager
                            if (audioManager != null) {
                                val focusHandle = controller.focusHandle
                                if (focusHandle != null) {
                                    val request: AudioFocusRequest = focusHandle.request
                                    // The focus handle is cleared only when abandoning is granted,
                                    // so a refused request keeps it.
                                    if (audioManager.abandonAudioFocusRequest(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                        controller.focusHandle = null
                                    }
                                }
                            }
                        }
                        val holdTimeout = PlaybackEvents.holdTimeoutMillis
                        val body = TimeoutBody(pressScope, null, 0)
                        this.pendingValue = pressScope
                        this.state = 1
                        // Runs the timeout body on the press scope for holdTimeoutMillis; a
                        // suspension resumes at label 1.
                        outcome = Timeouts.runWithTimeout(holdTimeout, body, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // No result means the press outlasted the timeout
                    if (outcome == null) {
                        flag!!.value = true
                        PlaybackEvents.post(
                            10,
                            PlaybackEvents.buildPayload((trackSource!!.currentValue() as TrackState).current, items),
                        )
                        setter!!.set(true)
                        // The press scope is not kept, since resume at label 2 needs only the item
                        // list, track source and setter.
                        this.pendingValue = null
                        this.state = 2
                        // Suspends until release; a resume at label 2 performs the two steps below
                        // instead.
                        if (pressScope!!.awaitRelease(this) === suspended) {
                            return suspended
                        }
                        PlaybackEvents.post(
                            9,
                            PlaybackEvents.buildPayload((trackSource.currentValue() as TrackState).current, items),
                        )
                        setter.set(false)
                    }
                }
                // Reached after a short press and after a hold's release alike, so the controller
                // is restored on both paths; a failure or a bad label exits before it.
                val controller = controllerSource!!.currentValue() as AudioController?
                controller?.restore()
                return unit
            }
        }
    }
}
