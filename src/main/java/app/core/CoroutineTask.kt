/*
 * Runs many suspend-lambda bodies in one state-machine class: caseIndex selects the body, and
 * label records where a suspended body resumes. A template instance holds captured values in
 * first, second and third. Each call to invoke goes through create, which copies those captures
 * into a fresh instance and puts the lambda's receiver into second or third, and then the copy
 * runs invokeSuspend. Before a call that may suspend, a body writes the next label and keeps any
 * locals it will need in second or third, then returns COROUTINE_SUSPENDED. The next invokeSuspend
 * call passes the call's result, which is either a value or a failure that throwOnFailure
 * rethrows. Cases 20 to 28 are handled by private methods; the rest are handled inline.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.InputEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.invite.InviteCreateException
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.FileSaver
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException

import java.io.File
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import app.core.AnyContinuation as TaskContinuation
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.core.ScreenshotListener as ScreenshotSaver
import app.core.DialogCalls as DialogHost
import app.core.ProgressDialogContent as DialogContent
import app.core.CompletedWithFailure as FailedState
import app.core.KeyedTaskRunner as TaskRunner
import app.core.TableObserverEntry as ObserverEntry
import app.core.ShortcutPinSync as ShortcutSync
import app.core.AppSearchIndex as SearchIndex
import app.core.EventPublisher as EventDispatcher
import app.core.FeedSearchRepository as FeedRepository
import app.core.FeedResultFlow as FlowWrapper
import app.core.TaskCalls as CoroutineUtils
import app.core.ListCalls as CollectionUtils
import app.core.ViewCalls as UiHelpers
import app.core.AnalyticsCalls as Analytics
import kotlin.coroutines.CoroutineContext as TaskContext

/**
 * Reported through Failures.illegalState when a body is resumed with a label value it never sets.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/** Bodies of several suspend lambdas in one class; [caseIndex] picks the body that runs. */
class CoroutineTask : SuspendLambdaBase, CoroutineFunction {

    /**
     * Resume point for the running copy. It is 0 on a fresh instance, and each body writes the
     * next value just before a call that may suspend, so the following invokeSuspend picks up
     * after that call. Any label a body does not handle leads to RESUME_ERROR and a null return.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. It selects the body in invokeSuspend and decides which constructor
     * create uses. Values 0 to 28 have their own bodies; create turns any other value into 29,
     * which runs the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * First captured value. Its type depends on caseIndex: the query String for case 6, the
     * HomeActivity for 27 and the FutureCompleter for 7.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * For the cases create lists, this slot receives the lambda receiver. Bodies also use it to
     * keep a value across a suspension, such as the progress DialogHandle in case 2 or the
     * launched job in case 1. Several bodies set it to null once its value has been copied to a
     * local, which drops the frame's reference to it.
     */
    @JvmField
    var third: Any? = null

    /**
     * Sets only the first capture. create uses this constructor for cases 1 and 10 and then puts
     * the receiver into second.
     */
    constructor(first: Any?, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
    }

    /**
     * Two captures. create uses it for cases 0, 2, 9, 16, 19 and 22, and, with the receiver put
     * into third afterwards, for 7, 11, 15, 23 to 28 and the fallback 29.
     */
    constructor(second: Any?, first: Any?, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
        this.first = first
    }

    /**
     * Three captures. create copies all three slots through this constructor for cases 3, 4, 5, 8,
     * 12, 13, 14, 17, 18, 20, 21 and 27.
     */
    constructor(third: Any?, second: Any?, first: Any?, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * caseIndex is set to 6 whatever the caller passes. create rebuilds case 6 through this
     * constructor and stores the receiver, a ValueCollector, in third.
     */
    constructor(query: String, index: SearchIndex, completion: TaskContinuation?) : super(2, completion) {
        this.caseIndex = 6
        this.first = query
        this.second = index
    }

    /**
     * Case 28 builds a ForwardingHandler from the channel in third and the dispatcher in first,
     * collects the source in second into it, and completes with Unit once collect returns, either
     * at once or on resume at label 1.
     */
    private fun forwardToHandler(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val channel = third as EventChannel?
                val source = second as EventSource
                val dispatcher = first as EventDispatcher?
                val handler = ForwardingHandler(7, channel, dispatcher)
                label = 1
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // When collect suspends, the frame returns; the resume arrives at label 1, which
                // only rethrows a failure and ignores the value.
                if (source.collect(handler, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Case 23 launches a RunnerTask for the key in scope (third) on the runner's configured
     * dispatcher, attaches the job to the key through CoroutineUtils.attach, and awaits its
     * deferred. The awaited value becomes this lambda's result.
     */
    private fun awaitAsyncResult(result: Any?): Any? {
        val key = first as TaskKey?
        val runner = second as TaskRunner
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = third as TaskScope?
                val deferred = CoroutineUtils.attach(key,
                        Coroutines.launch(scope, runner.config.dispatcher.value as TaskContext, 0,
                        RunnerTask(runner, key, null, 1), 2)).deferred()
                // The scope is not read after the launch, so it is cleared before the await, which
                // may suspend.
                third = null
                label = 1
                // The await result is returned as is. It is either the suspension marker, after
                // which the value comes back at label 1, or the value itself.
                return deferred.await(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
    }

    /**
     * Case 22 fetches a map for the ids in first from the purchase store and returns its values. A
     * BrException, whether thrown by fetch at label 0 or delivered in the result at label 1, is
     * tested with handledBy against the retry policy. If the test passes, the frame waits in
     * awaitRecovery and throws the same exception afterwards; otherwise it throws at once. The
     * caller never gets values after such a failure; the wait only delays the throw.
     */
    private fun loadValues(result: Any?): Any? {
        val service = second as SubscriptionService
        val retryPolicy = service.retryPolicy
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val failure: BrException
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                failure = try {
                    val store = service.purchaseStore
                    val ids = first as List<Any?>?
                    label = 1
                    val loaded = (store as PurchaseStore).fetch(ids, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    // Fast path where fetch finished without suspending.
                    return (loaded as Map<*, *>).values
                } catch (e: BrException) {
                    e
                }
            }
            1 -> {
                failure = try {
                    ResultUtils.throwOnFailure(result)
                    return (result as Map<*, *>).values
                } catch (e: BrException) {
                    e
                }
            }
            2 -> {
                // Label 2 runs once the recovery wait has finished and throws the exception saved
                // in third. If the wait itself failed, throwOnFailure throws that failure instead
                // and the saved one is dropped.
                val pending = third as BrException
                ResultUtils.throwOnFailure(result)
                throw pending
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        // The exception is stored in third before the wait, so that label 2 can throw it after
        // resuming.
        if (failure.handledBy(retryPolicy)) {
            third = failure
            label = 2
            // If awaitRecovery returns without suspending, control falls through to the throw
            // below in the same call.
            if ((retryPolicy as ReconnectPolicy).awaitRecovery(this) === suspended) {
                return suspended
            }
        }
        throw failure
    }

    /**
     * Case 27: the icon (iconRef) spins and fades out over 1000 ms, its visibility is set to 8,
     * and saveScreenshot runs on the activity's contentRoot. On success a toast is shown; a
     * FileSaveException goes to the saver's error sink. Visibility then returns to 0 and a 250 ms
     * overshoot animation brings the icon back. Labels 1, 2 and 3 mark the return from the
     * fade-out, the save and the fade-in.
     */
    private fun showSaveResult(result: Any?): Any? {
        val activity = first as HomeActivity
        val saver = second as ScreenshotSaver
        val iconRef = third as LazyViewRef
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var error: FileSaver.FileSaveException? = null
        when (label) {
            // Labels 0 and 1 share this branch. A resume after the fade-out (label 1) skips the
            // animation setup and goes straight to the save step.
            0, 1 -> {
                ResultUtils.throwOnFailure(result)
                // Alpha and rotation are reset first, so the fade-out starts from alpha 1 and
                // rotation 0 whatever state an earlier run left behind.
                if (label == 0) {
                    (iconRef.value as View).alpha = 1.0f
                    (iconRef.value as View).rotation = 0.0f
                    // The icon reaches alpha 0, rotation 180 and scale 0.8 by the end of this
                    // animation; the fade-in at the end returns all of these to 1, 0 and 1.
                    val fadeOut = (iconRef.value as View).animate().alpha(0.0f)
                            .setInterpolator(AnimationCurves.STANDARD).setDuration(1000L).rotation(180.0f)
                            .scaleX(0.8f).scaleY(0.8f)
                    label = 1
                    if (UiHelpers.awaitEnd(fadeOut, this) === suspended) {
                        return suspended
                    }
                }
                (iconRef.value as View).visibility = 8
                // Only FileSaveException is caught here. It is kept in error so that the reporting
                // and icon-restore steps below still run.
                try {
                    val root = activity.contentRoot
                    label = 2
                    if (ScreenshotSaver.saveScreenshot(saver, root, this) === suspended) {
                        return suspended
                    }
                } catch (e: FileSaver.FileSaveException) {
                    error = e
                }
            }
            // Resume after saveScreenshot. A FileSaveException delivered in the result is captured
            // as error instead of being thrown.
            2 -> {
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: FileSaver.FileSaveException) {
                    error = e
                }
            }
            // Resume after the fade-in; nothing remains but returning Unit.
            3 -> {
                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        // The toast appears only when no save error was recorded. Its folder text depends on
        // DeviceFlags.savesToPublicPictures.
        if (error == null) {
            try {
                Toast.makeText(activity,
                        "\ud83d\udcbe to " + (if (DeviceFlags.savesToPublicPictures) "Pictures folder" else "App's pictures folder"),
                        0).show()
            } catch (e: FileSaver.FileSaveException) {
                error = e
            }
        }
        // The error is reported, but execution continues, so the icon is shown and animated back
        // in after both success and a caught save failure.
        if (error != null) {
            ErrorSink.report(saver.errorSink as ErrorSink, error)
        }
        (iconRef.value as View).visibility = 0
        val fadeIn = (iconRef.value as View).animate().alpha(1.0f).setInterpolator(OvershootInterpolator())
                .setDuration(250L).scaleX(1.0f).scaleY(1.0f).rotation(0.0f)
        label = 3
        // If the fade-in suspends, the resume arrives at label 3.
        if (UiHelpers.awaitEnd(fadeIn, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Case 25 builds a ScopedTask from the owner (second), the scope (third) and the block
     * (first), and runs it with withContext on the UiDispatchers dispatcher. The task's result is
     * discarded and Unit is returned.
     */
    private fun runBackgroundJob(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = third as TaskScope?
                val dispatcher = UiDispatchers.INSTANCE.dispatcher
                val task = ScopedTask(second as TaskOwner?, scope, first as CoroutineFunction?, null, 8)
                label = 1
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (Coroutines.withContext(dispatcher, task, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Case 21 requests the manage-purchase URL on the IO dispatcher through ManageUrlRequest,
     * using the billing api and the account in second, then opens it with the context of the
     * ScreenContext in first. A ServerConnectionException, raised at once or delivered on resume,
     * goes to the service's error sink and ends the lambda with Unit. A null URL is reported as a
     * NullPointerException carrying a message instead of being opened.
     */
    private fun openManageUrl(result: Any?): Any? {
        val service = third as SubscriptionService
        val errorSink = service.errorSink
        val done = UnitValue.INSTANCE
        val url: Any?
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                url = try {
                    val api = service.api
                    val account = second as UserAccount?
                    label = 1
                    Coroutines.withContext(IoDispatcher.INSTANCE, ManageUrlRequest(api as BillingApiImpl, account, null), this)
                } catch (e: ServerConnectionException) {
                    ErrorSink.report(errorSink, e)
                    return done
                }
                // The suspension check comes after the try, so a suspended withContext returns
                // here and its outcome comes back at label 1.
                if (url === CoroutineState.COROUTINE_SUSPENDED) {
                    return url
                }
            }
            1 -> {
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: ServerConnectionException) {
                    ErrorSink.report(errorSink, e)
                    return done
                }
                url = result
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        // The URL arrives untyped from either label and is cast to a nullable String before the
        // null check.
        val link = url as String?
        if (link != null) {
            UiHelpers.openUrl((first as ScreenContext).context, link)
            return done
        }
        ErrorSink.report(errorSink, NullPointerException("No manage purchase URL available"))
        return done
    }

    /**
     * Case 24 starts source.collectInto with the scope in third and the sink in first. It
     * completes with Unit when resumed at label 1.
     */
    private fun runInScope(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = third as TaskScope?
                val source = second as SharedSource
                val sink = first as ValueSink?
                label = 1
                // The result of collectInto is not used; this body always reports suspension.
                source.collectInto(scope, sink, this)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
    }

    /**
     * Case 20 hands the resolver, request and key to IconResolver.resolveAndStore. The call's
     * result is not used; Unit is returned.
     */
    private fun resolveAndStore(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val resolver = third as IconResolver?
                val request = second as IconRequest?
                val key = first as String?
                label = 1
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (IconResolver.resolveAndStore(resolver, request, key, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Case 26 invokes the block (first) with the scope (third) and resumes the coroutine (second)
     * with the outcome. Any Throwable from the block, whether thrown at once or delivered on
     * resume at label 1, is wrapped in ResultFailure. Successful values are passed through
     * unchanged.
     */
    private fun resumeWithResult(result: Any?): Any? {
        val coroutine: BaseCoroutine
        val outcome: Any?
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = third as TaskScope?
                coroutine = second as BaseCoroutine
                val block = first as CoroutineFunction
                outcome = try {
                    // The coroutine is moved into third before the block runs, because the scope
                    // in third is no longer needed and label 1 reads the coroutine back from
                    // there.
                    third = coroutine
                    label = 1
                    block.invoke(scope, this)
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            1 -> {
                coroutine = third as BaseCoroutine
                outcome = try {
                    ResultUtils.throwOnFailure(result)
                    result
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
            }
            else -> {
                Failures.illegalState(RESUME_ERROR)
                return null
            }
        }
        // exceptionOrNull separates a wrapped failure from a plain value. For example, a block
        // that throws IOException gives outcome ResultFailure(IOException), and the coroutine is
        // resumed with FailedState(IOException, false).
        val error = Results.exceptionOrNull(outcome)
        if (error == null) {
            coroutine.resumeWith(outcome)
        } else {
            coroutine.resumeWith(FailedState(error, false))
        }
        return UnitValue.INSTANCE
    }

    /**
     * Each call builds a fresh copy through create, so the template's label and slots are never
     * advanced. p1 is the receiver and p2 the completion continuation, and the copy is started
     * with Unit as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as TaskContinuation, p1) as CoroutineTask).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Builds the running copy. Captured slots are passed back through the matching constructor.
     * The receiver value goes into second for cases 1 and 10, and into third for 6, 7, 11, 15, 23
     * to 28 and the fallback. The remaining cases ignore value. Any caseIndex not listed becomes
     * 29.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        return when (caseIndex) {
            0, 2, 9, 16, 19, 22 -> CoroutineTask(second, first, completion, caseIndex)
            1, 10 -> CoroutineTask(first, completion, caseIndex).also { it.second = value }
            3, 4, 5, 8, 12, 13, 14, 17, 18, 20, 21, 27 -> CoroutineTask(third, second, first, completion, caseIndex)
            6 -> CoroutineTask(first as String, second as SearchIndex, completion).also { it.third = value }
            7, 11, 15, 23, 24, 25, 26, 28 -> CoroutineTask(second, first, completion, caseIndex).also { it.third = value }
            else -> CoroutineTask(second, first, completion, 29).also { it.third = value }
        }
    }

    /** Resumes the frame with the raw result object: the value, or a Result.Failure. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(ResultUtils.raw(result))

    /**
     * Entry that takes the raw result object. Every body calls throwOnFailure before working on a
     * resume, so a failed suspending call is rethrown at the point where the body resumes.
     */
    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? {
        // Selects the body. Indices 20 to 28 go to the private methods above; the others are
        // written out inline.
        when (caseIndex) {
            // Case 0 shuffles a copy of the repository's item snapshot. With no query, the items
            // are mapped through MappedFlow. With a query, the lookup's FoundItem is used to build
            // a PrioritizedFlow over the same source. The chosen flow is wrapped and collected
            // into a new ArrayList, which is the result.
            0 -> {
                val repository = second as FeedRepository
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var flow: ValueFlow? = null
                lateinit var source: IterableSource
                var found: Any? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val list = CollectionUtils.toMutableList((repository.store as ItemStore).items.snapshot())
                        // The shuffle works on the mutable list built from the snapshot, so each
                        // call orders the source differently.
                        Collections.shuffle(list)
                        source = IterableSource(2, list)
                        val query = first as String?
                        if (query == null) {
                            flow = MappedFlow(8, source, repository)
                        } else {
                            val lookup = repository.lookup
                            // The source is kept in third while find may suspend, and label 1
                            // reads it back.
                            third = source
                            label = 1
                            found = (lookup as ItemLookupImpl).find(query, this)
                            if (found === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        source = third as IterableSource
                        ResultUtils.throwOnFailure(result)
                        found = result
                    }
                    // Resume after toCollection; the filled list is returned as the lambda's
                    // result.
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                if (flow == null) {
                    // The safe cast turns a null or non-FoundItem lookup result into an early
                    // EmptyListValue return, without building any flow.
                    val item = found as? FoundItem ?: return EmptyListValue.INSTANCE
                    flow = PrioritizedFlow(source, item, item.metadata, 2)
                }
                val wrapped = FlowWrapper(flow, 1)
                // The source is already held by flow, so third is cleared before the collection,
                // which may suspend.
                third = null
                label = 2
                return FlowCollect.toCollection(wrapped, ArrayList<Any?>(), this)
            }
            // Case 1 looks for a live HomeActivity and launches a RestartAction job in the scope
            // (second). It then calls recreate() on the activity and joins the job under
            // withTimeout(restartTimeout). A timeout is logged through CrashLogger and not
            // rethrown. Any other failure cancels the job and propagates. The job is cancelled
            // before the normal Unit return.
            1 -> {
                val scope = second as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val job: BaseCoroutine
                var timedOut = false
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // First registered HomeActivity that is neither finishing nor destroyed.
                        val activity: HomeActivity? = synchronized(ActivityRegistry.INSTANCE) {
                            val references = ActivityRegistry.references()
                            var live: HomeActivity? = null
                            while (references.hasNext()) {
                                val candidate = (references.next() as WeakReference<*>).get() as? HomeActivity
                                if (candidate != null && !candidate.isFinishing && !candidate.isDestroyed) {
                                    live = candidate
                                    break
                                }
                            }
                            live
                        }
                        // With no live activity, nothing is launched or recreated.
                        if (activity == null) {
                            return UnitValue.INSTANCE
                        }
                        // The job is launched before recreate() is called and is kept so that it
                        // can be joined and later cancelled.
                        val launched = Coroutines.launch(scope, null, 4,
                                RestartAction(first as ActivityRestarter?, null, 19), 1)
                        activity.recreate()
                        job = launched
                        try {
                            val timeout = ActivityRestarter.restartTimeout
                            val waiter = JoinAction(launched, null, 0)
                            // The scope is dropped and the job is kept in third, so label 1 can
                            // cancel it if the join fails.
                            second = null
                            third = launched
                            label = 1
                            if (Timeouts.withTimeout(timeout, waiter, this) === suspended) {
                                return suspended
                            }
                        } catch (e: TimeoutCancellationException) {
                            timedOut = true
                        } catch (e: Throwable) {
                            launched.cancel(null)
                            throw e
                        }
                    }
                    1 -> {
                        job = third as BaseCoroutine
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: TimeoutCancellationException) {
                            timedOut = true
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // After a timeout, an IllegalStateException is logged. If logging throws, the job
                // is cancelled before that exception propagates.
                if (timedOut) {
                    try {
                        CrashLogger.log(IllegalStateException("HomeActivity restart timed out"))
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                job.cancel(null)
                return UnitValue.INSTANCE
            }
            // Case 2 gets the current account and shows a progress dialog. It then creates an
            // invite code on the IO dispatcher, dismisses the dialog, opens a share chooser whose
            // text contains the code, and tracks "invite_code_shared". An InviteCreateException
            // from the request or the share step is reported to the inviter's error sink.
            2 -> {
                val screen = first as ScreenContext
                val inviter = second as InviteManager
                val dialogs = inviter.dialogs
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var failure: InviteCreateException? = null
                var progress: DialogHandle? = null
                var code: Any? = null
                when (label) {
                    // Labels 0 and 1 share this branch, so the account, whether returned at once
                    // or on resume, leads to the same dialog and request steps.
                    0, 1 -> {
                        val accountResult: Any?
                        if (label == 0) {
                            ResultUtils.throwOnFailure(result)
                            label = 1
                            accountResult = inviter.currentAccount(this)
                            if (accountResult === suspended) {
                                return suspended
                            }
                        } else {
                            ResultUtils.throwOnFailure(result)
                            accountResult = result
                        }
                        val account = accountResult as UserAccount?
                        val handle = DialogHost.showProgress(dialogs, DialogContent(4))
                        progress = handle
                        try {
                            val api = inviter.inviteApi
                            // The dialog handle is kept in third, so it can still be dismissed
                            // after a resume at label 2.
                            third = handle
                            label = 2
                            code = Coroutines.withContext(IoDispatcher.INSTANCE,
                                    CreateInviteRequest(api as InviteApiImpl, account, null), this)
                            if (code === suspended) {
                                return suspended
                            }
                        } catch (e: InviteCreateException) {
                            failure = e
                        }
                    }
                    2 -> {
                        progress = third as DialogHandle?
                        try {
                            ResultUtils.throwOnFailure(result)
                            code = result
                        } catch (e: InviteCreateException) {
                            failure = e
                        }
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // On a failed request the dialog is dismissed here. On success it is dismissed at
                // the start of the share block.
                if (failure != null) {
                    DialogHost.dismiss(dialogs, progress, false, null, 4)
                }
                if (failure == null) {
                    try {
                        // The code is placed into an args array for the format string
                        // invite_share_message.
                        val args = arrayOf<Any?>(code as String?)
                        DialogHost.dismiss(dialogs, progress, false, null, 4)
                        val context = screen.context
                        val message = context.getString(R.string.invite_share_message, *args)
                        val title = screen.context.getString(R.string.invite_a_friend)
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra("android.intent.extra.TITLE", title)
                        intent.putExtra("android.intent.extra.TEXT", message)
                        // A SEND intent of type text/plain carrying the same title and message is
                        // wrapped in a chooser and started with the screen's context.
                        Activities.start(Intent.createChooser(intent, title), context, null)
                        Analytics.track(AnalyticsService.Companion, "invite_code_shared")
                    } catch (e: InviteCreateException) {
                        failure = e
                    }
                }
                if (failure != null) {
                    ErrorSink.report(inviter.errorSink, failure)
                }
                return UnitValue.INSTANCE
            }
            // Case 3 starts the intent in second for a result through the host's launcher, with
            // request code 5407 and the options Bundle in first. The launcher's result, or the
            // suspension marker, is returned directly.
            3 -> {
                return when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val launcher = (third as ActivityLauncherHost).launcher
                        val intent = second as Intent?
                        val options = first as Bundle?
                        label = 1
                        (launcher as ResultStarter).startForResult(intent, 5407, options, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        null
                    }
                }
            }
            // Case 4 passes the request and NougatShortcutOpException to the controller's
            // failureHandler with the flag true, then returns Unit.
            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val handler = (third as ShortcutController).failureHandler
                        val request = second as ShortcutRequest?
                        val error = first as NougatShortcutOpException?
                        label = 1
                        if (handler.handleFailure(request, error, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 5 runs ShortcutSync.sync with the controller's repository, settings and error
            // sink, the pinned flag in second and the pin request in first.
            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val sync = ShortcutSync.INSTANCE
                        val controller = third as ShortcutController
                        val repository = controller.repository
                        val settings = controller.settings
                        val errorSink = controller.errorSink
                        val pinned = second as Boolean?
                        val pinRequest = first as ShortcutPinRequest?
                        label = 1
                        if (sync.sync(repository, settings, errorSink, pinned, pinRequest, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 6 scores the index entries against the query and its transliteration, sorts the
            // matches with ResultComparator, and emits the list to the collector taken from third.
            6 -> {
                val index = second as SearchIndex
                val query = first as String
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val collector = third as ValueCollector
                        // True when every character is an upper-case ASCII letter or passes CharUtils.isDigit.
                        var upperOrDigits = true
                        for (ch in query) {
                            // '[' is the character after 'Z', so the test is true for characters
                            // outside A to Z that CharUtils.isDigit also rejects. For example,
                            // "AB1" keeps the flag true and "Ab" clears it at 'b'. An empty query
                            // leaves it true.
                            if (('A' > ch || ch >= '[') && !CharUtils.isDigit(ch)) {
                                upperOrDigits = false
                                break
                            }
                        }
                        val term = NormalizedText(query)
                        val transliterated = NormalizedText(
                                (index.transliterator as Transliterator).transliterate(query, false) ?: "")
                        val scorer = MatchScorer(3)
                        val entries = index.entries.current() as Iterable<*>
                        val source = SequenceWrapper(1, entries)
                        val isNull = IsNullPredicate.INSTANCE
                        // Entries go through FilteringValues with IsNullPredicate and are then
                        // mapped by SearchMatcher, which receives both normalized terms, the
                        // scorer and the upper-or-digits flag.
                        val matches = SequenceOps.map(FilteringValues(source, false, isNull),
                                SearchMatcher(index, term, transliterated, scorer, upperOrDigits))
                        val matchSource = SequenceWrapper(3, matches)
                        val comparator = ResultComparator(15, index)
                        val list = SequenceOps.toList(SortedValues(5, matchSource, comparator))
                        // The collector was read into a local, so third is cleared before the
                        // emit, which may suspend.
                        third = null
                        label = 1
                        if (collector.emit(list, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 7 runs the block (second) with the scope (third) and completes the
            // FutureCompleter (first). A value goes to set. A CancellationException sets
            // cancelRequested, and if cancel(true) on the pending future's delegate succeeds, the
            // tag and both future fields are cleared. Any other Throwable goes to setException.
            7 -> {
                val completer = first as FutureCompleter
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                // The label is checked before the try, so an unknown label ends in RESUME_ERROR
                // rather than being sent to setException.
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                } else if (state != 1) {
                    Failures.illegalState(RESUME_ERROR)
                    return null
                }
                try {
                    val value: Any?
                    if (state == 0) {
                        val scope = third as TaskScope?
                        val block = second as CoroutineFunction
                        label = 1
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        // A failure delivered on resume is rethrown inside the try, so it reaches
                        // the same catch clauses as a failure thrown synchronously by the block.
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    completer.set(value)
                } catch (e: CancellationException) {
                    completer.cancelRequested = true
                    val future = completer.pendingFuture
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.pendingFuture = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                return UnitValue.INSTANCE
            }
            // Case 8 calls registerSource on the client's manager with the Uri in second and the
            // InputEvent in first, and returns Unit after it.
            8 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val manager = (third as AttributionClient).manager
                        val uri = second as Uri?
                        val event = first as InputEvent?
                        label = 1
                        if (manager.registerSource(uri, event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 9 builds a set from the table names in second and awaits notifyTables. Each
            // observer that is not a PassiveObserver then gets the subset of changed tables it
            // watches, matched case-insensitively. The observer list is copied under the registry
            // lock, and callbacks run after the lock is released.
            9 -> {
                val tracker = first as TableChangeTracker
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val tables: Set<*>
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val names = second as Array<String>
                        // The name array is copied before being turned into a set.
                        tables = SetUtils.setOf(Arrays.copyOf(names, names.size))
                        val notifier = tracker.notifier as TableNotifier
                        // The set is kept in third so that observers can be matched after a resume
                        // at label 1.
                        third = tables
                        label = 1
                        if (notifier.notifyTables(tables, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        tables = third as Set<*>
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val registry = tracker.observerRegistry as ObserverRegistry
                val lock = registry.lock
                lock.lock()
                // Only the copy is made under the lock; onTablesChanged runs outside it.
                val entries = try {
                    CollectionUtils.toList(registry.observers.values as Iterable<*>)
                } finally {
                    lock.unlock()
                }
                for (entry in entries as Iterable<ObserverEntry>) {
                    val observer = entry.observer
                    if (observer !is PassiveObserver) {
                        var changed: Set<*> = EmptySetValue.INSTANCE
                        val tableNames = entry.tableNames
                        // With no names, nothing is sent. With one name, the entry's prebuilt
                        // singleTableSet is sent if any changed table matches it. With several
                        // names, the builder collects the entry's own spelling of each match; for
                        // example, names ["Users","Posts"] with changes {"users"} give {"Users"}.
                        when (tableNames.size) {
                            0 -> {}
                            1 -> {
                                if (tables.any { StringMatching.equals(it as String, tableNames[0], true) }) {
                                    changed = entry.singleTableSet
                                }
                            }
                            else -> {
                                val builder = TableSetBuilder()
                                for (table in tables) {
                                    for (name in tableNames) {
                                        if (StringMatching.equals(name, table as String, true)) {
                                            builder.add(name)
                                            break
                                        }
                                    }
                                }
                                changed = SetBuilders.build(builder)
                            }
                        }
                        // An empty set means the observer watches none of the changed tables, and
                        // no callback is made.
                        if (!changed.isEmpty()) {
                            entry.observer.onTablesChanged(changed)
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 10 adds a FileChangeListener for the file to a DirectoryWatcher shared per
            // canonical parent path. It sends one Unit to the producer's channel and then waits in
            // awaitClose, which runs a CloseAction holding the registration.
            10 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val producer: EventProducer
                val registration: WatchRegistration
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        producer = second as EventProducer
                        val file = first as File
                        val listener = FileChangeListener(5, file, producer)
                        // Watchers are keyed by the parent directory's canonical path, so
                        // different spellings of the same directory share one watcher. A file with
                        // no parent makes this line throw NullPointerException.
                        val path = file.parentFile.canonicalFile.path
                        // Lookup, creation and adding the listener happen under one lock. Watching
                        // starts only when this listener is the first in the watcher's list.
                        synchronized(DirectoryWatcher.LOCK) {
                            val watchers = DirectoryWatcher.WATCHERS
                            var watcher = watchers.get(path)
                            if (watcher == null) {
                                watcher = DirectoryWatcher(path)
                                watchers.put(path, watcher)
                            }
                            val directoryWatcher = watcher as DirectoryWatcher
                            directoryWatcher.listeners.add(listener)
                            if (directoryWatcher.listeners.size == 1) {
                                directoryWatcher.startWatching()
                            }
                        }
                        // The registration holds the path and listener that the CloseAction
                        // receives when the channel closes.
                        registration = WatchRegistration(1, path, listener)
                        second = producer
                        third = registration
                        label = 1
                        // A single Unit is sent before waiting for close. The producer and
                        // registration are saved first, so label 1 can rebuild them.
                        if (producer.channel.send(this, UnitValue.INSTANCE) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        registration = third as WatchRegistration
                        producer = second as EventProducer
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Both values are already in locals, so the slots are cleared before the final
                // wait.
                val closeAction = CloseAction(9, registration)
                second = null
                third = null
                label = 2
                if (ChannelScopes.awaitClose(producer, closeAction, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            // Case 11 derives a NetworkRequest from the constraint and registers a
            // NetworkStateCallback that wraps an async NetworkTimeoutTask. On API 30 and later it
            // joins a shared default-network callback; below that it registers its own callback.
            // It then waits for the channel to close, and the disposer runs through CloseHandler.
            11 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val producer = third as EventProducer
                        val constraint = second as NetworkConstraint
                        // A custom request takes precedence. Otherwise networkType decides, and
                        // type 1 gives no request at all.
                        var request: NetworkRequest? = constraint.customRequest()
                        if (request == null) {
                            val networkType = constraint.networkType
                            if (networkType == 1) {
                                request = null
                            } else {
                                var builder = NetworkRequest.Builder().addCapability(12)
                                        .addCapability(16).removeCapability(15).removeCapability(13)
                                // On API 30 and later, type 6 adds one extra capability. Otherwise
                                // NetworkTypes.ordinalOf selects at most one addition, and
                                // ordinals other than 2, 3 and 4 add nothing.
                                if (Build.VERSION.SDK_INT >= 30 && networkType == 6) {
                                    request = builder.addCapability(25).build()
                                } else {
                                    when (NetworkTypes.ordinalOf(networkType)) {
                                        2 -> builder = builder.addCapability(11)
                                        3 -> builder = builder.addCapability(18)
                                        4 -> builder = builder.addTransportType(0)
                                    }
                                    request = builder.build()
                                }
                            }
                        }
                        // Without a request, the channel is closed with no cause and the lambda
                        // ends with no callback registered.
                        if (request == null) {
                            producer.channel.close(null, false)
                            return UnitValue.INSTANCE
                        }
                        val networkRequest: NetworkRequest = request
                        val tracker = first as NetworkStateTracker
                        val stateJob = Coroutines.async(producer, null, 0,
                                NetworkTimeoutTask(tracker, producer, null, 17), 3)
                        val callback = NetworkStateCallback(20, stateJob, producer)
                        val disposer: DisposeCallback
                        if (Build.VERSION.SDK_INT >= 30) {
                            val shared = SharedNetworkCallback.INSTANCE
                            val connectivityManager = tracker.connectivityManager
                            // REQUESTS is shared across calls and guarded by LOCK. The first entry
                            // registers the shared callback. A later entry, once the shared
                            // callback reports an available network, gets an immediate state:
                            // ConstraintsMet if the last capabilities match its request, otherwise
                            // ConstraintsNotMet(7).
                            synchronized(SharedNetworkCallback.LOCK) {
                                val requests = SharedNetworkCallback.REQUESTS
                                val empty = requests.isEmpty()
                                requests.put(callback, networkRequest)
                                if (empty) {
                                    WorkLogger.get()
                                    connectivityManager.registerDefaultNetworkCallback(shared)
                                } else if (SharedNetworkCallback.available
                                        && SharedNetworkCallback.lastNetwork != null) {
                                    WorkLogger.get()
                                    callback.onStateChanged(
                                            if (SharedNetworkCallback.matches(networkRequest, SharedNetworkCallback.lastCapabilities))
                                                ConstraintsMet.INSTANCE
                                            else
                                                ConstraintsNotMet(7))
                                }
                            }
                            disposer = SharedCallbackDisposer(28, callback, connectivityManager)
                        } else {
                            val connectivityManager = tracker.connectivityManager
                            val legacyCallback = LegacyNetworkCallback(callback)
                            val registered = BooleanHolder()
                            try {
                                WorkLogger.get()
                                connectivityManager.registerNetworkCallback(networkRequest, legacyCallback)
                                registered.value = true
                            } catch (e: RuntimeException) {
                                if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                    throw e
                                }
                                WorkLogger.get()
                                callback.onStateChanged(ConstraintsNotMet(7))
                            }
                            // The disposer receives the registered flag along with the manager and
                            // the callback it would unregister.
                            disposer = LegacyCallbackDisposer(registered, connectivityManager, legacyCallback, 6)
                        }
                        val closeHandler = CloseHandler(2, disposer)
                        label = 1
                        if (ChannelScopes.awaitClose(producer, closeHandler, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 12 asks the host's uriHandler to open the Uri in first from the HomeActivity in
            // second, and returns Unit.
            12 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val uriHandler = (third as UriHandlerHost).uriHandler
                        val activity = second as HomeActivity?
                        val uri = first as Uri?
                        label = 1
                        if (uriHandler.open(activity, uri, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 13 runs the billing flow for the offer's product, choosing purchaseSubscription
            // or purchaseInApp by product type, and then handles the outcome.
            // purchaseInProgress.updateState(null, false) runs on the normal return and before
            // every rethrow, including when the product is neither type.
            13 -> {
                val activity = first as BillingActivity
                val viewModel = third as PaywallViewModel
                val purchaseInProgress = viewModel.purchaseInProgress
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        outcome = try {
                            val billing = viewModel.billing
                            val offer = second as PaywallOffer
                            label = 1
                            val repository = billing as BillingRepository
                            val product = offer.product
                            val purchase = if (product is SubscriptionProduct) {
                                repository.purchaseSubscription(product, activity, this)
                            } else {
                                if (product !is InAppProduct) {
                                    throw NoWhenBranchMatchedException()
                                }
                                repository.purchaseInApp(product, activity, this)
                            }
                            if (purchase === suspended) {
                                return suspended
                            }
                            purchase
                        } catch (e: Throwable) {
                            purchaseInProgress.updateState(null, false)
                            throw e
                        }
                    }
                    1 -> {
                        outcome = try {
                            ResultUtils.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            purchaseInProgress.updateState(null, false)
                            throw e
                        }
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                try {
                    val purchase = outcome as PurchaseOutcome
                    // A completed purchase and a dismissal each log an EventLog entry, a pending
                    // purchase does nothing, a failure shows purchase_not_completed with the
                    // error, and any other outcome throws NoWhenBranchMatchedException.
                    if (Equality.areEqual(purchase, PurchaseCompleted.INSTANCE)) {
                        EventLog.log(EventLog.INSTANCE, 5, "paywall_billing_sheet", 4, "button_positive", 16)
                    } else if (!Equality.areEqual(purchase, PurchasePending.INSTANCE)) {
                        if (Equality.areEqual(purchase, PurchaseDismissed.INSTANCE)) {
                            EventLog.log(EventLog.INSTANCE, 2, "paywall_billing_sheet", 4, null, 16)
                        } else {
                            if (purchase !is PurchaseFailed) {
                                throw NoWhenBranchMatchedException()
                            }
                            val errorSink = viewModel.errorSink
                            val error = purchase.error
                            val message = activity.getString(R.string.purchase_not_completed)
                            (errorSink as MessageErrorSink).showError(message, error)
                        }
                    }
                } catch (e: Throwable) {
                    purchaseInProgress.updateState(null, false)
                    throw e
                }
                purchaseInProgress.updateState(null, false)
                return UnitValue.INSTANCE
            }
            // Case 14 shows a dialog and returns false unless the answer is POSITIVE. When
            // DeviceFlags.requiresDisclosure is set, a refused disclosure also returns false.
            // Otherwise it opens the usage-access settings for the package, awaits the pending
            // result and returns helper.isGranted().
            14 -> {
                val helper = third as UsageAccessHelper
                val context = helper.context
                val dialogs = helper.dialogs
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0, 1 -> {
                        val answer: Any?
                        if (label == 0) {
                            ResultUtils.throwOnFailure(result)
                            val dialog = second as DialogSpec?
                            label = 1
                            answer = DialogHost.showDialog(dialogs, dialog, this)
                            if (answer === suspended) {
                                return suspended
                            }
                        } else {
                            ResultUtils.throwOnFailure(result)
                            answer = result
                        }
                        // A null or any non-POSITIVE answer ends the flow with false.
                        if (answer as DialogResult? != DialogResult.POSITIVE) {
                            return false
                        }
                        if (DeviceFlags.requiresDisclosure) {
                            val disclosure = ProminentDisclosure.INSTANCE
                            val preferences = helper.preferences
                            label = 2
                            val accepted = disclosure.request(context, dialogs, preferences, this)
                            if (accepted === suspended) {
                                return suspended
                            }
                            if (!(accepted as Boolean)) {
                                return false
                            }
                        }
                    }
                    // Resume after the disclosure request; a false answer stops before the
                    // settings screen is opened.
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        if (!(result as Boolean)) {
                            return false
                        }
                    }
                    // Resume after the settings screen. Whether access was granted is read from
                    // helper.isGranted(), not from the awaited result.
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return helper.isGranted()
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // The settings intent carries a package Uri. The View in first is passed to
                // Activities.start with the context.
                Activities.start(Intent("android.settings.USAGE_ACCESS_SETTINGS")
                        .setData(Uri.fromParts("package", "dralalio.launcher", null)), context, first as View?)
                val pendingResult = (helper.resultStarter as ResultStarter).pendingResult
                label = 3
                if (pendingResult.await(this) === suspended) {
                    return suspended
                }
                return helper.isGranted()
            }
            // Case 15 resolves primaryColorThinAgainstWhite from the context, tints the drawable
            // in second, and runs IconUpdateTask for the helper in first on
            // TaskDispatchers.DEFAULT. The task's result is returned.
            15 -> {
                return when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val context = third as Context
                        val tint = TintSpec(ThemeColors.resolveColor(context,
                                R.attr.primaryColorThinAgainstWhite, null, 6), -1)
                        val icon = TintedIcon(second as Drawable?, tint, 0.0f, null, 12)
                        val dispatcher = TaskDispatchers.DEFAULT
                        val task = IconUpdateTask(first as UsageAccessHelper?, icon, null, 29)
                        // The context is cleared once the tint has been resolved, before
                        // withContext may suspend.
                        third = null
                        label = 1
                        Coroutines.withContext(dispatcher, task, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        null
                    }
                }
            }
            // Case 16 loads a value with the loader in first and stores it in the holder's value.
            // The holder is kept in third across the suspension.
            16 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val holder: LazyViewRef
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        holder = second as LazyViewRef
                        val loader = first as ViewLoader
                        third = holder
                        label = 1
                        loaded = loader.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        holder = third as LazyViewRef
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                holder.value = loaded
                return UnitValue.INSTANCE
            }
            // Case 17 shows the results through the panel's controller. If first holds text, it is
            // then put into the search field.
            17 -> {
                val panel = third as SearchPanel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val controller = panel.resultsController as ResultsController
                        val list = panel.resultsList
                        val results = second as SearchResults?
                        label = 1
                        if (controller.showResults(list, results, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val text = first as CharSequence?
                if (text != null) {
                    val field = panel.searchField
                    field.setText(text)
                    // The cursor goes after the last character; for example, "abc" gives selection
                    // 3.
                    field.setSelection(text.length)
                }
                return UnitValue.INSTANCE
            }
            // Case 18 waits autoScrollDelay and then scrolls the RecyclerView in first to the next
            // position, wrapping to the start.
            18 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val delayMillis = CarouselConfig.autoScrollDelay
                        label = 1
                        if (CoroutineUtils.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Next position is (current + 1) mod item count; for example, current 4 with 5
                // items gives 0. A count of 0 makes the Int remainder throw ArithmeticException.
                val position = ((third as CarouselHost).pager.currentPosition() + 1) %
                        (second as CarouselConfig).adapter.items.count
                (first as RecyclerView).a5si5mDkKL9PPaB1gq93WAW96(position)
                return UnitValue.INSTANCE
            }
            // Case 19 loads items through SuggestionsViewModel.loadItems and stores them as
            // loadedItems. It then submits the pinned items combined with the loaded list to the
            // UI.
            19 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val viewModel: SuggestionsViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        viewModel = second as SuggestionsViewModel
                        val request = first as LoadRequest?
                        third = viewModel
                        label = 1
                        loaded = SuggestionsViewModel.loadItems(viewModel, request, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        viewModel = third as SuggestionsViewModel
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val list = loaded as List<Any?>?
                viewModel.loadedItems = list
                viewModel.ui.items.submit(CollectionUtils.plus(viewModel.pinnedItems, list))
                return UnitValue.INSTANCE
            }
            // Indices 20 to 28 run the private bodies above, which follow the same label protocol.
            20 -> return resolveAndStore(result)
            21 -> return openManageUrl(result)
            22 -> return loadValues(result)
            23 -> return awaitAsyncResult(result)
            24 -> return runInScope(result)
            25 -> return runBackgroundJob(result)
            26 -> return resumeWithResult(result)
            27 -> return showSaveResult(result)
            28 -> return forwardToHandler(result)
            else -> {
                // Case 29, and any index create maps to it, sets the dispatcher's current event to
                // the event in third. It then runs the block in first with the dispatcher's
                // channel as receiver, so current is set while the block runs.
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val event = third as DispatchEvent?
                        val dispatcher = second as EventDispatcher
                        dispatcher.current = event
                        val block = first as CoroutineFunction
                        val channel = dispatcher.channel
                        label = 1
                        if (block.invoke(channel, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

}
