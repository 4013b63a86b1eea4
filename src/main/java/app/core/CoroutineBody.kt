/*
 * Runs many unrelated suspending tasks through one resumable state machine; the value in kind
 * picks which task a given instance performs. A caller invokes an instance with an argument and a
 * completion. invoke then uses create to build a fresh copy that carries the captured values, and
 * starts that copy's invokeSuspend with a successful Unit result. Each task keeps its progress in
 * label: it sets the next label before every suspending call, returns the suspension marker when
 * the call suspends, and carries on from the matching label branch when resumed. The owner and
 * input fields hold the captured values and also keep locals alive across suspension points, so
 * which field holds what depends on kind and on label.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.UserHandle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import dralalio.launcher.R
import dralalio.launcher.categorization.CategoryPrompt
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.text.FontInstaller
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.usage.stats.UnknownAppUseException
import dralalio.launcher.widget.AppWidgetsRestoredReceiver

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 * [owner], [input] and [captured] hold the captured values and the lambda argument.
 */
class CoroutineBody : SuspendLambdaBase, CoroutineFunction {
    /**
     * Resume point for the running body. 0 means not yet started; 1, 2 or 3 name the suspension
     * point to continue after. Each body sets it just before a suspending call, so a resumed call
     * lands in the right branch. Any label a body does not expect goes to
     * Failures2.throwIllegalState.
     */
    var label: Int = 0
    /**
     * Selects the body in invokeSuspend and the copying rule in create. create sends every kind it
     * does not list to 29, which invokeSuspend handles in its final else branch.
     */
    val kind: Int
    /**
     * Captured value that create copies to every new instance, whatever the kind. Each body casts
     * it to the type it expects, so a wrong type fails with a ClassCastException when that body
     * first reads it.
     */
    val captured: Any?
    var input: Any? = null
    /**
     * owner, and input above it, hold either captured values or the lambda argument, depending on
     * kind. Several bodies also reuse them to keep a value alive across a suspension, and clear
     * them to null before a later suspension.
     */
    var owner: Any? = null

    /**
     * Leaves input and owner null. Kinds 3, 13, 14, 27 and 28 use this form, and create fills
     * input from the argument where the body needs it.
     */
    constructor(captured: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Copies input and captured and leaves owner null, for bodies that either receive owner from
     * the argument or do not need it.
     */
    constructor(input: Any?, captured: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.input = input
        this.captured = captured
    }

    /**
     * Copies all three captured slots, for kinds where the lambda argument is not used.
     */
    constructor(owner: Any?, input: Any?, captured: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.input = input
        this.captured = captured
    }

    /**
     * p1 is the lambda argument and p2 the caller's continuation. A new instance is always made,
     * so the instance this is called on is never advanced itself and can be invoked again. Only
     * the fresh copy's label and fields change.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as CoroutineBody).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the captured state into a new instance for this kind and places the lambda argument
     * in the slot that body reads. For example, kind 13 created with a flow collector as value
     * gets a fresh instance whose input is that collector and whose captured is the same
     * CachingFlow.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (kind) {
            // These kinds ignore value and copy owner, input and captured as they are.
            0, 1, 4, 5, 6, 7, 10, 11, 16, 19, 20, 21, 24, 25, 26 ->
                CoroutineBody(owner, input, captured, completion, kind)
            // These kinds ignore value and do not carry owner, which their bodies use only as
            // scratch space across a suspension.
            2, 9, 18, 22 -> CoroutineBody(input, captured, completion, kind)
            // The argument becomes input, for example the scope for kind 3 or the collector for
            // kinds 13 and 14.
            3, 13, 14, 28 -> {
                val body = CoroutineBody(captured, completion, kind)
                body.input = value
                body
            }
            // The argument becomes owner, for example the scope checked by kind 8 or the scope
            // passed into the action of kind 17.
            8, 12, 15, 17, 23 -> {
                val body = CoroutineBody(input, captured, completion, kind)
                body.owner = value
                body
            }
            // Kind 27 reads only captured and ignores the argument.
            27 -> CoroutineBody(captured, completion, 27)
            else -> {
                // Every kind not listed above is stored as 29, so an unknown kind still runs the
                // icon-loading body in invokeSuspend's final else branch.
                val body = CoroutineBody(input, captured, completion, 29)
                body.owner = value
                body
            }
        }
    }

    /**
     * result is the outcome of the last suspended call, or success(Unit) on the first start. Each
     * branch checks it for failure before using it, so an exception thrown by a suspended call
     * comes out of the matching branch. A body either returns CoroutineState.COROUTINE_SUSPENDED
     * after it has stored its label and locals, or returns its final value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Applies an Update through the Updater in owner, and afterwards runs the optional
            // Runnable in captured. The Runnable runs only after applyUpdate has completed without
            // failure. Kind 24 follows the same steps.
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val updater = owner as Updater
                        val update = input as Update
                        label = 1
                        // If applyUpdate suspends, the Runnable runs later, in the label 1 branch
                        // on resume.
                        if (updater.applyUpdate(update, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val action = captured as Runnable?
                action?.run()
                return UnitValue.INSTANCE
            }
            // Loads a drawable for a pinned-item request on the IO dispatcher, then sets it on the
            // image view in owner.
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The block gets the AddItemActivity and the LauncherApps.PinItemRequest.
                        // withContext moves the load off the caller's thread, and the result comes
                        // back here or through label 1.
                        val block = SuspendBlock(input as AddItemActivity, captured as android.content.pm.LauncherApps.PinItemRequest, null, 1)
                        label = 1
                        loaded = CoroutineLauncher.withContext(kotlinx.coroutines.Dispatchers.IO, block, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result.getOrThrow()
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (owner as AppCompatImageView).setImageDrawable(loaded as Drawable?)
                return UnitValue.INSTANCE
            }
            // Handles a broadcast asynchronously. It asks the scheduler for the next alarm time
            // and saves it only if it changed. pendingResult.finish() is called on the normal path
            // and in every catch block, so the broadcast is released even when a step throws.
            2 -> {
                val pendingResult = captured as BroadcastReceiver.PendingResult
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val scheduler: AlarmScheduler
                val nextAlarm: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            scheduler = input as AlarmScheduler
                            // The scheduler is kept in owner because the label 1 branch needs it
                            // after resuming.
                            owner = scheduler
                            label = 1
                            nextAlarm = AlarmScheduler.nextAlarmTime(scheduler, this)
                            if (nextAlarm == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            pendingResult.finish()
                            throw e
                        }
                    }
                    1 -> {
                        scheduler = owner as AlarmScheduler
                        try {
                            ResultUtils.throwOnFailure(result)
                            nextAlarm = result
                        } catch (e: Throwable) {
                            pendingResult.finish()
                            throw e
                        }
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val nextAlarmTime = (nextAlarm as Number).toLong()
                    // Writes only when the value changed. For example, if lastAlarmTime is 1000
                    // and the next time is 2000, both the field and the stored preference become
                    // 2000; a next time of 1000 writes nothing. apply() commits the preference
                    // asynchronously.
                    if (scheduler.lastAlarmTime != nextAlarmTime) {
                        scheduler.lastAlarmTime = nextAlarmTime
                        val editor = scheduler.prefs.edit()
                        editor.putLong(AlarmScheduler.KEY_NEXT_ALARM, nextAlarmTime)
                        editor.apply()
                    }
                } catch (e: Throwable) {
                    pendingResult.finish()
                    throw e
                }
                pendingResult.finish()
                return UnitValue.INSTANCE
            }
            // Launches a task in the scope passed as argument, applies one state update, and
            // applies a second update tied to the task only if that task is still active
            // afterwards.
            3 -> {
                val model = captured as TaskModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val task: Task
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The launch does not wait for LaunchBlock to finish. The returned task is
                        // checked for activity after the first state update.
                        task = CoroutineCalls.launch(input as Scope, null, 0, LaunchBlock(model, null, 5), 3)
                        val state = model.state
                        val transform = StateTransform(8)
                        // The scope is dropped and the task moved to owner, so only what the label
                        // 1 branch needs stays referenced while suspended.
                        input = null
                        owner = task
                        label = 1
                        if (StateHolder.update(state, transform, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        task = owner as Task
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // If the task already finished during the first update, the second update is
                // skipped and the body ends.
                if (task.isActive()) {
                    val state = model.state
                    val transform = TaskStateTransform(5, task)
                    input = null
                    owner = null
                    label = 2
                    if (StateHolder.update(state, transform, this) == suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Adds the items in input to the ItemStore in owner, in the TargetList held by
            // captured's ValueHolder. The result of ItemStore.addAll is returned as is, so a
            // suspension marker is passed straight back to the caller.
            4 -> {
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result.getOrThrow()
                    } else {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val store = owner as ItemStore
                    val items = input as Collection<*>
                    val target = (captured as ValueHolder).value as TargetList
                    label = 1
                    outcome = ItemStore.addAll(store, items, target, this)
                }
                return outcome
            }
            // Builds a styled icon for one app in the voting view model. The icon comes from the
            // active icon pack at the configured size and shape, and is then composed with the
            // current icon style.
            5 -> {
                val model = owner as VotingViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val icon: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val iconPack = (model.iconPackRepository as IconPackRepository).activeIconPack()
                        // Any active pack other than an AnyconPack is reported through
                        // Errors.fail, and the body returns null.
                        if (iconPack !is AnyconPack) {
                            Errors.fail("Anycon voting screen: Invalid active icon pack")
                            return null
                        }
                        val app = input as AppEntry
                        val iconKey = app.iconKey
                        // The request block gets the view model, the Context in captured and the
                        // app, and is passed to the pack's loadIcon.
                        val request = IconRequestBlock(model, captured as Context, app, null)
                        val size = (model.iconSettings as IconSizeSettings).iconSize()
                        val shaped = model.shapedIcons.value as Boolean
                        label = 1
                        icon = iconPack.loadIcon(iconKey, request, size, shaped, this)
                        if (icon == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        icon = result
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val drawable = icon as Drawable?
                return IconComposer.compose((model.styleSettings as IconStyleSettings).style(), drawable, null, false, 6)
            }
            // Loads usage events for the TimeRange in input, adds up the duration per package,
            // maps each package to a catalog entry for the UserHandle in captured, and returns the
            // entries sorted. It returns null when the query fails or yields no list.
            6 -> {
                val repository = owner as UsageStatsRepository
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val queryResult: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val range = input as TimeRange
                        label = 1
                        queryResult = repository.queryUsage(range, UsageQueryMode.DEFAULT, this)
                        if (queryResult == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        queryResult = ResultBox.unbox(result.getOrThrow())
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var sorted: Any? = null
                // queryResult is a result box. A failure takes the else branch, which casts the
                // error to UnknownAppUseException and reports it to the repository's error
                // handler.
                val error = Results.exceptionOrNull(queryResult)
                if (error == null) {
                    val events = queryResult as List<*>?
                    if (events != null) {
                        val zero = DurationValue(0L)
                        // total usage duration per package
                        val totals = LinkedHashMap<String?, Any?>()
                        for (event in events as Iterable<UsageEvent>) {
                            val packageName = event.packageName
                            // Starts each package at zero. For example, events (a, 5), (a, 3), (b,
                            // 2) leave totals a=8, b=2, with packages in the order they first
                            // appear.
                            var total = totals[packageName]
                            // containsKey tells a package not seen yet apart from one stored with
                            // a null value. Only an unseen package starts at zero.
                            if (total == null && !totals.containsKey(packageName)) {
                                total = zero
                            }
                            val sum = DurationValue.plus((total as DurationValue).raw, event.duration)
                            totals[packageName] = DurationValue(sum)
                        }
                        val user = captured as UserHandle
                        val usages = ArrayList<Any?>()
                        for ((key, value) in totals) {
                            val raw = (value as DurationValue).raw
                            val item = repository.appCatalog.find(AppKey(key, user))
                            val usage: AppUsage?
                            if (item == null) {
                                usage = null
                            } else {
                                val duration = DurationValue(raw)
                                usage = AppUsage(item, duration)
                            }
                            if (usage != null) {
                                usages.add(usage)
                            }
                        }
                        sorted = ListUtils.sortedWith(usages, UsageComparator(11))
                    }
                } else {
                    val unknownApp = error as UnknownAppUseException
                    ErrorReporter.report(repository.errorHandler, unknownApp)
                }
                return sorted
            }
            // Restores app widget ids inside a database transaction. The old and new id arrays
            // come from input and captured, and the receiver from owner.
            7 -> {
                val done = UnitValue.INSTANCE
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val receiver = owner as AppWidgetsRestoredReceiver
                        val oldIds = input as IntArray
                        val newIds = captured as IntArray
                        label = 1
                        val database = receiver.database.value as WidgetDatabase
                        // The widget list is read before the transaction begins, and that list is
                        // handed to the restore block.
                        val widgets = database.widgetList()
                        val outcome = database.transaction(16,
                                RestoreWidgetsBlock(oldIds, newIds, receiver, widgets, database, 1), this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            // Loads a drawable through the loader in input and shows it only if the scope in owner
            // is still active. A cancelled scope discards the drawable and leaves the holder
            // unchanged.
            8 -> {
                val scope = owner as Scope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val loader = input as DrawableLoader
                        // The scope is stored again in owner so it is still available for the
                        // activity check after resuming.
                        owner = scope
                        label = 1
                        loaded = loader.load(this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result.getOrThrow()
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val drawable = loaded as Drawable?
                if (Scopes.isActive(scope)) {
                    val holder = captured as IconViewHolder
                    // Clearing pendingJob records that no load is outstanding for this holder
                    // before the image is set.
                    holder.pendingJob = null
                    holder.imageView.setImageDrawable(drawable)
                }
                return UnitValue.INSTANCE
            }
            // Reads a value from the ValueSource in captured, then passes it to the callback of
            // the ValueForwarder in input. That gives two possible suspensions, which resume at
            // label 1 and label 2.
            9 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val callback: CoroutineFunction
                val value: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        callback = (input as ValueForwarder).callback
                        val source = captured as ValueSource
                        // The callback goes into owner for the label 1 branch, and is cleared
                        // before the second suspension because nothing after it needs the
                        // callback.
                        owner = callback
                        label = 1
                        value = source.get(this)
                        if (value == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        callback = owner as CoroutineFunction
                        ResultUtils.throwOnFailure(result)
                        value = result.getOrThrow()
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                owner = null
                label = 2
                if (callback.invoke(value, this) == suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            // Brings a child's bounds into view. It completes at once when there are no bounds or
            // they are already fully visible. Otherwise it queues a request and waits until that
            // request is resumed or cancelled.
            10 -> {
                val done = UnitValue.INSTANCE
                val responder = owner as BringIntoViewResponder
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val node = responder.viewportNode
                        // Computes the bounds on demand from the responder, the ChildLayout in
                        // input and the BoundsProvider in captured. That is why the rectangle is
                        // read more than once.
                        val rectProvider = RectProvider(responder, input as ChildLayout, captured as BoundsProvider)
                        label = 1
                        val rect = rectProvider.get() as RectBounds?
                        var outcome: Any?
                        if (rect != null && !ViewportNode.isFullyVisible(node, rect, 0L, 0L, 3)) {
                            // The waiter is built around the intercepted continuation, so the
                            // coroutine suspends at getResult and continues when the request's
                            // continuation is resumed or cancelled.
                            val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                            waiter.initCancellability()
                            val request = ViewRequest(rectProvider, waiter)
                            val queue = node.requestQueue
                            val requests = queue.requests as RequestVector
                            // The bounds are read again here. A null result resumes the waiter
                            // right away, without queuing anything.
                            val bounds = rectProvider.get() as RectBounds?
                            if (bounds == null) {
                                waiter.resumeWith(done)
                            } else {
                                // Cancelling the waiter removes its request from the queue.
                                waiter.invokeOnCancellation(RemoveRequestBlock(15, queue, request))
                                // The scan starts at the newest request (the last index) and moves
                                // toward index 0.
                                val range = Ranges.until(0, requests.size)
                                val first = range.first
                                var index = range.last
                                // walk the queued requests from the newest one and insert after the first that contains the new bounds
                                var inserted = false
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests.content[index] as ViewRequest).rectProvider.get() as RectBounds?
                                        if (existing != null) {
                                            val overlap = bounds.intersect(existing)
                                            // The new bounds lie inside an existing request's
                                            // bounds, so the new request goes right after it. For
                                            // example, with queue [A = (0,0,100,100)] and new
                                            // bounds (10,10,20,20), the intersection equals the
                                            // new bounds and the request is inserted at index 1.
                                            if (overlap == bounds) {
                                                index++
                                                requests.add(index, request)
                                                inserted = true
                                                break
                                            }
                                            if (overlap != existing) {
                                                val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var last = requests.size - 1
                                                if (last <= index) {
                                                    while (true) {
                                                        (requests.content[index] as ViewRequest).continuation.cancel(interruption)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // If no queued request contains the new bounds, the request goes
                                // to the front at index 0.
                                if (!inserted) {
                                    requests.add(0, request)
                                }
                                // Starts the node's animation only if it is not already running,
                                // so one animation serves all queued requests.
                                if (!node.isAnimating) {
                                    node.startAnimation(0L)
                                }
                            }
                            // Any value other than the suspension marker is turned into Unit, so
                            // the body never returns the waiter's own result.
                            outcome = waiter.getResult()
                            if (outcome != suspended) {
                                outcome = done
                            }
                        } else {
                            outcome = done
                        }
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            // Requests the calendar read permission. Only when it is granted does it notify the
            // settings change, tell the prompt in input the result, and refresh the settings
            // through the updater in captured. A denial ends the body without any of these calls.
            11 -> {
                val setup = owner as CalendarSettings
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val granted: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val permissions = setup.permissions
                        label = 1
                        granted = (permissions as ActivityPermissionRequester).request("android.permission.READ_CALENDAR", this)
                        if (granted == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        granted = result.getOrThrow()
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (granted as Boolean) {
                    (setup.changeNotifier as SettingsChangeNotifier).notifyChanged(true, 2L)
                    (input as PermissionPrompt).notifyResult()
                    (captured as SettingsUpdater).update()
                }
                return UnitValue.INSTANCE
            }
            // Makes the captured ChannelFlow produce into a channel in the scope held by owner,
            // then emits every element of that channel into the collector in input.
            12 -> {
                val done = UnitValue.INSTANCE
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = owner as kotlinx.coroutines.CoroutineScope
                        val collector = input as kotlinx.coroutines.flow.FlowCollector<*>
                        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
                        val channel = (captured as kotlinx.coroutines.flow.internal.ChannelFlow<*>).produceImpl(scope)
                        label = 1
                        if (FlowUtils.emitAll(collector, channel, true, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            // Collects the source flow into the collector in input while recording each value into
            // a new list. The list becomes the flow's cache only after collection completes. If
            // collection fails, the cache is left unchanged.
            13 -> {
                val flow = captured as CachingFlow
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val cached: ArrayList<Any?>
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        cached = ArrayList()
                        val source = flow.source()
                        val recorder = RecordingCollector(0, input as kotlinx.coroutines.flow.FlowCollector<Any?>, cached)
                        // The collector is dropped from input once the recorder holds it. The list
                        // is kept in owner so the label 1 branch can store it in the cache.
                        input = null
                        owner = cached
                        label = 1
                        if (FlowUtils.collect(source, recorder, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        cached = owner as ArrayList<Any?>
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                flow.cache = cached
                return UnitValue.INSTANCE
            }
            // Emits a store's current data to a collector, then keeps following the store's state
            // flow. The first read runs in the store's scope context (label 1). A DataState's
            // value is emitted first (label 2). The rest is collected from the state flow chain
            // built below (label 3).
            14 -> {
                val done = UnitValue.INSTANCE
                val store = captured as DataStoreCore
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val collector: Collector
                val state: StoreState
                // Label 2 resumes after the first emit. It takes the state and collector back from
                // owner and input and skips the initial read.
                if (label == 2) {
                    state = owner as DataState
                    collector = input as Collector
                    ResultUtils.throwOnFailure(result)
                } else {
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            ResultUtils.throwOnFailure(result)
                            collector = input as Collector
                            input = collector
                            label = 1
                            loaded = CoroutineCalls.withContext(store.scope.context(), StoreBlock(store, null, 2), this)
                            if (loaded == suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            collector = input as Collector
                            ResultUtils.throwOnFailure(result)
                            loaded = result.getOrThrow()
                        }
                        3 -> {
                            ResultUtils.throwOnFailure(result)
                            return done
                        }
                        else -> {
                            Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The state decides the next step. Data is emitted first, an uninitialized
                    // state goes to Failures2.throwIllegalState, a read error rethrows its stored
                    // error, and a final state ends the body with nothing emitted.
                    state = loaded as StoreState
                    if (state is DataState) {
                        val value = state.value
                        input = collector
                        owner = state
                        label = 2
                        if (collector.emit(value, this) == suspended) {
                            return suspended
                        }
                    } else {
                        if (state is UninitializedState) {
                            Failures2.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (state is ReadErrorState) {
                            throw state.error
                        }
                        if (state is FinalState) {
                            return done
                        }
                    }
                }
                // The chain is built around the store's state flow. The state just emitted is
                // given to the filtering stage, and the store's completion block is added at the
                // outer end. Each stage keeps the order of this construction.
                val stateFlow = store.stateHolder.flow as StateFlowSource
                val loadBlock = StoreBlock(store, null, 0)
                val transformed = TransformFlow(stateFlow, loadBlock)
                val flowBlock = StatePredicate(2, 0, null)
                val combined = CombinedFlow(6, transformed, flowBlock)
                val stateBlock = SuspendBlock(state, null, 18)
                val filtered = TransformFlow(combined, stateBlock, 1)
                val wrapped = FlowWrapper(0, filtered)
                val completion = StoreCompletionBlock(store, null, 1)
                val completing = CompletingFlow(wrapped, completion)
                input = null
                owner = null
                label = 3
                // A collector that is already a FailedCollector makes the body throw its stored
                // error before any collection starts.
                if (collector is FailedCollector) {
                    throw collector.error
                }
                val outcome = completing.collect(collector, this)
                if (outcome == suspended) {
                    return suspended
                }
                return done
            }
            // Sends an update request to the store's write actor and waits for the
            // acknowledgement. The acknowledgement's value is the body's result. The message
            // carries the transform in captured, a new deferred, the current state and the context
            // of the scope in owner.
            15 -> {
                val store = input as DataStoreCore
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = owner as Scope
                        val ack = Deferreds.create()
                        val current = store.stateHolder.current()
                        val message = UpdateMessage(captured as CoroutineFunction, ack, current, scope.context())
                        val actor = store.writeActor
                        val sent = (actor.channel as MessageChannel).trySend(message)
                        // A closed channel throws its close cause, or a ClosedSendChannelException
                        // when it was closed without one. Any other failed send goes to
                        // Failures2.throwIllegalState.
                        if (sent is ClosedResult) {
                            val cause = sent.cause
                            throw cause ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (sent !is FailedResult) {
                            // the first queued message starts the consumer
                            if (((actor.counter as CounterBox).count as AtomicInteger).getAndIncrement() == 0) {
                                CoroutineCalls.launch(actor.scope as Scope, null, 0, ActorBlock(actor, null, 2), 3)
                            }
                            label = 1
                            // The result of await is returned as outcome, so a suspension marker
                            // reaches the caller unchanged.
                            outcome = ack.await(this)
                        } else {
                            Failures2.throwIllegalState("Check failed.")
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        outcome = result.getOrThrow()
                    }
                    else -> Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Applies the collection in captured to the BatchTarget in input through the
            // BatchUpdater in owner, and finishes once that call completes.
            16 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val updater = owner as BatchUpdater
                        val target = input as BatchTarget
                        val collection = captured as Collection<*>
                        label = 1
                        if (BatchUpdater.apply(updater, target, collection, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Runs the action in captured with the argument scope in owner while the tracker's
            // busy flag is true. The flag returns to false on success and in both catch blocks, so
            // a failing action also clears it.
            17 -> {
                val busy = (input as BusyTracker).busy as kotlinx.coroutines.flow.MutableStateFlow<Boolean>
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val actionScope = owner
                        busy.value = true
                        try {
                            val action = captured as CoroutineFunction
                            label = 1
                            if (action.invoke(actionScope, this) == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            busy.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            busy.value = false
                            throw e
                        }
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                busy.value = false
                return UnitValue.INSTANCE
            }
            // Loads an item's icon using the context of the ImageView in input and sets it on that
            // view. The view is kept in owner across the suspension.
            18 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val imageView: ImageView
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        imageView = input as ImageView
                        val item = (captured as ItemHolder).item
                        val context = imageView.context
                        owner = imageView
                        label = 1
                        loaded = item.loadIcon(context, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        imageView = owner as ImageView
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                imageView.setImageDrawable(loaded as Drawable?)
                return UnitValue.INSTANCE
            }
            // Deletes the group item in input through the editor's repository. Only a true result
            // dismisses the sheet in captured, removes the item from the editor's list and
            // refreshes. A false result leaves everything unchanged.
            19 -> {
                val item = input as LauncherItem
                val editor = owner as GroupEditor
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val deleted: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = editor.groupRepository
                        val group = item as GroupItem
                        label = 1
                        deleted = repository.delete(group, this)
                        if (deleted == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        deleted = result.getOrThrow()
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (deleted as Boolean) {
                    editor.dismiss(captured as ItemSheet, false)
                    editor.items.remove(item)
                    editor.refresh()
                }
                return UnitValue.INSTANCE
            }
            // Removes the shortcut in input from the editor's container. The sheet in captured is
            // dismissed only when removal reports true.
            20 -> {
                val editor = owner as ShortcutEditor
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val removed: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = editor.itemRepository
                        val shortcut = input as ShortcutItem
                        val container = editor.container
                        label = 1
                        removed = repository.remove(shortcut, container, false, this)
                        if (removed == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        removed = result.getOrThrow()
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (removed as Boolean) {
                    val sheet = captured as ItemSheet
                    editor.dismiss(sheet, false)
                }
                return UnitValue.INSTANCE
            }
            // Shows a category prompt with the app's label in the message. If the answer is not
            // confirmed, it applies a UI state update first. Both paths end with finishAction on
            // the view in captured.
            21 -> {
                val controller = owner as AppMenuController
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val answer: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val prompt: CategoryPrompt = controller.categoryPrompt
                        val message = controller.context.getString(R.string.downloading_anycon_categories_niagara_button_message,
                                (input as AppEntry).label)
                        label = 1
                        answer = prompt.show(message, this)
                        if (answer == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        answer = result
                    }
                    // Label 2 resumes after the UI state update and makes the same finishAction
                    // call as the confirmed path.
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        AppMenuController.finishAction(controller, captured as View)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!(answer as PromptResult).confirmed) {
                    val uiState = controller.uiState
                    val transform = UiStateTransform(24)
                    label = 2
                    if (StateHolder.update(uiState, transform, this) == suspended) {
                        return suspended
                    }
                }
                AppMenuController.finishAction(controller, captured as View)
                return UnitValue.INSTANCE
            }
            // Opens a FileOutputStream on the file in input and passes it to the writer in
            // captured. The stream is closed after the writer finishes, and also when the writer
            // throws; in that case the exception is given to Closeables.closeFinally and then
            // rethrown.
            22 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val stream: FileOutputStream
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        stream = FileOutputStream(input as File)
                        val writer = captured as CoroutineFunction
                        try {
                            // The stream is kept in owner so the label 1 branch can close it after
                            // the writer resumes.
                            owner = stream
                            label = 1
                            if (writer.invoke(stream, this) == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            Closeables.closeFinally(stream, e)
                            throw e
                        }
                    }
                    1 -> {
                        stream = owner as FileOutputStream
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            Closeables.closeFinally(stream, e)
                            throw e
                        }
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Closeables.closeFinally(stream, null)
                return UnitValue.INSTANCE
            }
            // Runs the ProducerBlock in input with the scope in owner, sending its output to the
            // collector in captured.
            23 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = owner as kotlinx.coroutines.CoroutineScope
                        val producer = input as ProducerBlock
                        val collector = captured as kotlinx.coroutines.flow.FlowCollector<Any?>
                        label = 1
                        if (producer.collectTo(scope, collector, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Same steps as kind 0: apply the Update in input through the Updater in owner, then
            // run the optional Runnable in captured.
            24 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val updater = owner as Updater
                        val change = input as Update
                        label = 1
                        if (updater.applyUpdate(change, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val action = captured as Runnable?
                action?.run()
                return UnitValue.INSTANCE
            }
            // Loads the shortcut icon in owner using the context of the View in input, and sets
            // the result on the image view in captured.
            25 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val item: LauncherItem = owner as ShortcutItem
                        val context = (input as View).context
                        label = 1
                        loaded = item.loadIcon(context, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val drawable = loaded as Drawable?
                (captured as AppCompatImageView).setImageDrawable(drawable)
                return UnitValue.INSTANCE
            }
            // Installs a fixed list of remote fonts through the installer in owner, using the
            // store in input and reporting to the callback in captured.
            26 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val installer = owner as FontInstaller
                        val store = input as FontStore
                        val callback = captured as FontCallback
                        // The list has 17 entries. Some names appear more than once with a
                        // different second argument, so entries are not unique by name.
                        val fonts = arrayOf(
                                RemoteFont("fuzzy-bubbles", 4),
                                RemoteFont("gaegu", 7),
                                RemoteFont("kalam", 4),
                                RemoteFont("lexend", 4),
                                RemoteFont("manrope", 5),
                                RemoteFont("manrope", 6),
                                RemoteFont("merienda", 4),
                                RemoteFont("montserrat", 4),
                                RemoteFont("nothing-you-could-do", 4),
                                RemoteFont("nunito", 4),
                                RemoteFont("pangolin", 4),
                                RemoteFont("righteous", 4),
                                RemoteFont("sour-gummy", 4),
                                RemoteFont("sour-gummy", 5),
                                RemoteFont("tsukimi-rounded", 4),
                                RemoteFont("tsukimi-rounded", 6),
                                RemoteFont("tsukimi-rounded", 7))
                        val list = FlowUtils.listOf(fonts)
                        label = 1
                        if (FontInstaller.installAll(installer, store, callback, list, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Consumes every element of the captured channel. Each element triggers a check of the
            // global snapshot state and sends apply notifications when changes are pending. The
            // channel is cancelled when the loop ends, whether it ends normally or with an
            // exception.
            27 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        channel = captured as kotlinx.coroutines.channels.ReceiveChannel<Any?>
                    }
                    1 -> channel = owner as kotlinx.coroutines.channels.ReceiveChannel<Any?>
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val cursor: ChannelCursor
                    var hasNext: Any?
                    if (label == 0) {
                        // The channel and cursor are stored in owner and input before each
                        // hasNext, so the label 1 branch can continue the same iteration.
                        cursor = ChannelCursor(captured as kotlinx.coroutines.channels.ReceiveChannel<Any?>)
                        owner = channel
                        input = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext == suspended) {
                            return suspended
                        }
                    } else {
                        cursor = input as ChannelCursor
                        ResultUtils.throwOnFailure(result)
                        hasNext = result.getOrThrow()
                    }
                    // every received signal flushes pending snapshot changes
                    while (hasNext as Boolean) {
                        cursor.next()
                        // The pending flag is cleared before the check, so a change recorded after
                        // this point sets it again.
                        ApplyObserverFlags.pending.set(false)
                        // The change check runs under the registry lock, while the notifications
                        // are sent after the lock is released.
                        val hasChanges = synchronized(SnapshotRegistry.LOCK) {
                            val changes = SnapshotRegistry.globalState.changes
                            changes != null && changes.hasChanges()
                        }
                        if (hasChanges) {
                            SnapshotRegistry.sendApplyNotifications()
                        }
                        owner = channel
                        input = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A CancellationException is passed on as the cause. Any other exception is
                    // wrapped in a new CancellationException that names the consumer failure. The
                    // original exception is rethrown either way.
                    val cause = e as? CancellationException
                            ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", e)
                    channel.cancel(cause)
                    throw e
                }
                channel.cancel(null)
                return UnitValue.INSTANCE
            }
            // Hides the indicator and then either fires the signal in input at once when the queue
            // is empty, or posts a popup after a 300 ms delay. The popup's dismiss block holds the
            // signal.
            28 -> {
                val done = UnitValue.INSTANCE
                val controller = captured as PopupController
                val indicator = controller.indicator as Indicator
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val signal = input as Signal
                        if ((controller.source as MessageQueue).buffer.items.isEmpty()) {
                            indicator.hide()
                            signal.fire()
                        } else {
                            val style = controller.style as PopupStyle
                            val onDismiss = DismissBlock(signal, 1)
                            val popup = PopupModel(onDismiss, style.first, style.second, style.third)
                            indicator.hide()
                            // The popup waits in owner while the delay runs. If the delay returns
                            // without suspending, the popup is posted on this same pass; otherwise
                            // it is posted in the label 1 branch.
                            val delay = 300.toDuration(DurationUnit.MILLISECONDS)
                            input = null
                            owner = popup
                            label = 1
                            if (Delays.delay(delay, this) == suspended) {
                                return suspended
                            }
                            (controller.popupState as StateHolder<Any?>).postValue(popup)
                        }
                    }
                    1 -> {
                        val popup = owner as PopupModel
                        ResultUtils.throwOnFailure(result)
                        (controller.popupState as StateHolder<Any?>).postValue(popup)
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            else -> {
                // Loads a preview icon with the context in owner. A null name in input loads the
                // ic_ip_act_squircle drawable resource (label 1). Any other name loads the named
                // icon (label 2). The drawable is returned either way.
                val context = owner as Context?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val iconName = input as String?
                        val loader = (captured as IconPackPreview).loader
                        // Both paths clear owner before suspending, because the context is passed
                        // straight into the loader call.
                        if (iconName == null) {
                            owner = null
                            label = 1
                            val icon = loader.loadResource(context, R.drawable.ic_ip_act_squircle, this)
                            if (icon == suspended) {
                                return suspended
                            }
                            return icon as Drawable?
                        }
                        owner = null
                        label = 2
                        loaded = loader.loadNamed(context, this, iconName)
                        if (loaded == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result as Drawable?
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return loaded as Drawable?
            }
        }
    }
}
