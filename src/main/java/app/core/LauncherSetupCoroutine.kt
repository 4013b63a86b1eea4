/*
 * Runs one of ten suspendable launcher tasks as a hand-written coroutine state machine. The value
 * of kind picks the task, firstArg and secondArg hold its two captured objects, and enabled holds
 * a flag that kind 5 also reuses to keep a value across a suspension. invoke builds a fresh copy
 * through create and starts it with a Unit result, so every run begins at label 0 and the
 * receiving instance only serves as a template. invokeSuspend advances the chosen branch and
 * stores the next label before each suspending call, so a later resume with the callee's result
 * re-enters at the step after that call. Kinds 0, 2, 3 and 4 change selection or settings, kind 5
 * checks, syncs and refreshes, and kinds 1 and 6 to 9 load and return an icon drawable.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.Unit
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine body shared by several launcher tasks; [kind] picks the task,
 * [firstArg], [secondArg] and [enabled] hold its captured values.
 */
class LauncherSetupCoroutine : SuspendLambdaBase, CoroutineFunction {
    /**
     * Captured at construction and read at each branch's first step. Kind 5 overwrites it with its
     * availability result, so the value is still there when the coroutine resumes at label 2.
     */
    @JvmField
    var enabled: Boolean = false
    /**
     * The types of firstArg and secondArg depend on kind and are only checked by the casts in
     * create and invokeSuspend. A pair that does not match the kind fails with ClassCastException
     * when the run starts.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    var label: Int = 0
    /**
     * Fixed for the instance's lifetime. Values 0 to 8 each have their own branch, and any other
     * value runs the widget icon branch, both in create and in invokeSuspend.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 5 constructor. kind is set without an argument, and enabled keeps its default of false
     * until the availability check writes it.
     */
    constructor(
        coordinator: RolloutManager,
        callback: Listener,
        continuation: Continuation<*>?
    ) : super(
        2,
        continuation
    ) {
        this.kind = 5
        this.firstArg = coordinator
        this.secondArg = callback
    }

    /**
     * Used for the icon-loading kinds 1 and 6 to 9, with the source first and the Context second.
     * The different parameter orders of the four constructors keep their JVM signatures distinct.
     */
    constructor(
        source: IconSource,
        context: Context,
        enabled: Boolean,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(
        2,
        continuation
    ) {
        this.kind = kind
        this.firstArg = source
        this.secondArg = context
        this.enabled = enabled
    }

    /**
     * Used for kinds 2 and 3, where the flag sits between the two captured objects.
     */
    constructor(
        firstArg: Any?,
        enabled: Boolean,
        secondArg: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(
        2,
        continuation
    ) {
        this.kind = kind
        this.firstArg = firstArg
        this.enabled = enabled
        this.secondArg = secondArg
    }

    /**
     * Used for kinds 0 and 4, where the flag comes first.
     */
    constructor(
        enabled: Boolean,
        firstArg: Any?,
        secondArg: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(
        2,
        continuation
    ) {
        this.kind = kind
        this.enabled = enabled
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Builds an independent instance with the same kind and captured values and with label 0. Each
     * argument is cast to the type its branch expects, and obj is not used. Kind 5 goes through
     * its own constructor, so that copy starts with enabled false whatever this instance holds.
     */
    override fun create(
        continuation: Continuation<*>?,
        obj: Any?
    ): Continuation<*> {
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        // For example, kind 3 casts firstArg to AppRepository and secondArg to Collection. Any
        // kind above 8 falls to the WidgetIconSource case, and the copy is given kind 9.
        return when (kind) {
            0 -> LauncherSetupCoroutine(
                this.enabled,
                firstArg as SelectionController,
                secondArg as SelectableItem,
                continuation,
                0
            )
            1 -> LauncherSetupCoroutine(
                firstArg as CustomIconSource,
                secondArg as Context,
                this.enabled,
                continuation,
                1
            )
            2 -> LauncherSetupCoroutine(
                firstArg as CalendarSettings,
                this.enabled,
                secondArg as CalendarListener,
                continuation,
                2
            )
            3 -> LauncherSetupCoroutine(
                firstArg as AppRepository,
                this.enabled,
                secondArg as Collection<*>,
                continuation,
                3
            )
            4 -> LauncherSetupCoroutine(
                this.enabled,
                firstArg as IconAssistantController,
                secondArg as IconAssistantRequest,
                continuation,
                4
            )
            5 -> LauncherSetupCoroutine(
                firstArg as RolloutManager,
                secondArg as Listener,
                continuation
            )
            6 -> LauncherSetupCoroutine(
                firstArg as LoaderIconSource,
                secondArg as Context,
                this.enabled,
                continuation,
                6
            )
            7 -> LauncherSetupCoroutine(
                firstArg as AppIconSource,
                secondArg as Context,
                this.enabled,
                continuation,
                7
            )
            8 -> LauncherSetupCoroutine(
                firstArg as ShortcutIconSource,
                secondArg as Context,
                this.enabled,
                continuation,
                8
            )
            else -> LauncherSetupCoroutine(
                firstArg as WidgetIconSource,
                secondArg as Context,
                this.enabled,
                continuation,
                9
            )
        }
    }

    /**
     * The scope is cast only to check its type. A new instance is created so this one's label is
     * never advanced, and the run starts with a successful Unit result, which each label 0 step
     * passes through the result check. The return value is either the branch's result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val completion = continuation as Continuation<*>
        return (create(completion, coroutineScope) as LauncherSetupCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * The state machine for every kind. Each branch resumes from this.label, checks the incoming
     * result with the shared helper, and either returns COROUTINE_SUSPENDED or the final value. A
     * label the branch does not know is reported through Failures2.throwIllegalState.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val unit: Any? = Unit
        val firstArg = this.firstArg
        // Read once so that each branch can compare a callee's return value to it by identity.
        val coroutineSuspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        val secondArg = this.secondArg
        when (kind) {
            // Kind 0 toggles the item in the controller's selection. When enabled is true the item
            // is added after a confirmation dialog, and when it is false the item is removed at
            // once.
            0 -> {
                val controller = firstArg as SelectionController
                val selectedState = controller.selectedState
                val renderer = controller.renderer
                val dialogs = controller.dialogs
                val selectedItems = controller.selectedItems
                val item = secondArg as SelectableItem
                // Label 0 means first entry, label 1 means the run resumed with the dialog's
                // answer, and label 2 leaves only the result check to do.
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(obj)
                            return unit
                        }
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj)
                    result = obj.getOrThrow()
                } else {
                    ResultUtils.throwOnFailure(obj)
                    if (!this.enabled) {
                        // Removing needs no dialog. The item is dropped and redrawn, currentState
                        // becomes null if the set is now empty and selectedState otherwise, and
                        // then the change is announced.
                        selectedItems.remove(item)
                        controller.refreshItem(item, renderer)
                        controller.currentState = if (selectedItems.isEmpty()) null else selectedState
                        controller.notifySelectionChanged()
                        return unit
                    }
                    this.label = 1
                    // This coroutine is passed as the continuation. If confirm answers without
                    // suspending, the answer is used on this same pass.
                    result = dialogs.confirm(item, this)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Any answer other than POSITIVE ends the task and leaves the selection as it was.
                if ((result as DialogResult) != DialogResult.POSITIVE) {
                    return unit
                }
                this.label = 2
                // At most five items can be selected at once.
                if (5 <= selectedItems.size) {
                    // With five items already selected, a sixth confirmation only runs the host
                    // action, and the set stays at five items.
                    UiActions.runOn(dialogs.host, HostAction(24))
                } else {
                    selectedItems.add(item)
                    controller.refreshItem(item, renderer)
                    // This add step mirrors the removal path, so after an add the set is never
                    // empty and currentState becomes selectedState.
                    controller.currentState = if (selectedItems.isEmpty()) null else selectedState
                    controller.notifySelectionChanged()
                }
                return unit
            }
            // Kind 1 loads a custom icon's drawable. If one arrives, it is passed through the
            // provider's icon processor together with the source's style, icon key and owner. A
            // null drawable gives a null result.
            1 -> {
                val source = firstArg as CustomIconSource
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj)
                    result = obj.getOrThrow()
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val context = secondArg as Context
                    val enabled = this.enabled
                    this.label = 1
                    // label is stored first, so a load that suspends resumes at the cast below
                    // with the drawable as its result.
                    result = CustomIconSource.loadDrawable(source, context, enabled, this)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val drawable = result as Drawable?
                if (drawable != null) {
                    val processor = (source.iconProvider as DefaultIconProvider).iconProcessor()
                    val style = source.style
                    val iconKey = source.iconKey
                    val owner = source.owner
                    return (processor as DefaultIconProcessor).process(drawable, style, iconKey, owner)
                }
                return null
            }
            // Kind 2 asks for READ_CALENDAR. On a grant it may set the calendar-events preference
            // and then notifies settings and the listener. A denial returns Unit and changes
            // nothing.
            2 -> {
                val settings = firstArg as CalendarSettings
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj)
                    result = obj.getOrThrow()
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val permissions = settings.permissions
                    this.label = 1
                    result = (permissions as ActivityPermissionRequester)
                        .request("android.permission.READ_CALENDAR", this)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (result as Boolean) {
                    // The preference is written as true only when enabled is false. When enabled
                    // is true, the notifier and the listener still run.
                    if (!this.enabled) {
                        PreferenceHelpers.putBoolean(
                            settings.prefs,
                            "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                            true
                        )
                    }
                    (settings.changeNotifier as SettingsChangeNotifier).notifyChanged(true, 1L)
                    (secondArg as CalendarListener).onCalendarEnabled()
                }
                return unit
            }
            // Kind 3 runs UpdateAppsTask over the given apps on the repository's task runner. Only
            // when enabled is false does it then call refresh(false) as a second suspending step,
            // which resumes at label 2.
            3 -> {
                val repository = firstArg as AppRepository
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(obj)
                            return unit
                        }
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj)
                } else {
                    ResultUtils.throwOnFailure(obj)
                    // Both lookups are wrapped by ActionRunner.lazy and handed to the task
                    // together with the row DAO. They differ only in the mode given to
                    // RepositoryLookup.
                    val firstLookup = ActionRunner.lazy(
                        3,
                        RepositoryLookup(repository, 0)
                    )
                    val secondLookup = ActionRunner.lazy(
                        3,
                        RepositoryLookup(repository, 1)
                    )
                    val dao = (repository.database as dralalio.launcher.savesystem.Database).rowDao()
                    val taskRunner = repository.taskRunner
                    val apps = secondArg as Collection<*>
                    val enabled = this.enabled
                    val task = UpdateAppsTask(apps, enabled, repository, dao, firstLookup, secondLookup)
                    this.label = 1
                    // The task runner's own return value is not used. Only whether it suspended
                    // matters.
                    if ((taskRunner as DefaultTaskRunner).run(2, task, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Reached both directly and after a label 1 resume. When enabled is true the run
                // ends here, and when it is false the run goes on to the refresh.
                if (this.enabled) {
                    return unit
                }
                this.label = 2
                // If refresh completes without suspending, Unit is returned at once. Otherwise the
                // later resume enters the label 2 branch.
                if (repository.refresh(false, this) !== coroutineSuspended) {
                    return unit
                }
                return coroutineSuspended
            }
            // Kind 4 switches the icon assistant. Turning it off clears the flag and its date and
            // notifies at once. Turning it on gets categorization consent, stores the flag with
            // the current time, notifies, and then applies the assistant to the request.
            4 -> {
                val controller = firstArg as IconAssistantController
                val changeNotifier = controller.changeNotifier
                val prefs = controller.prefs
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(obj)
                            return unit
                        }
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj)
                    result = obj.getOrThrow()
                } else {
                    ResultUtils.throwOnFailure(obj)
                    // Turning the icon assistant off needs no permission.
                    if (!this.enabled) {
                        // The flag write and the removal of the date go through one editor and are
                        // applied together.
                        val editor = prefs.edit()
                        editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)
                        editor.remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE")
                        editor.apply()
                        (changeNotifier as SettingsChangeNotifier).notifyChanged(true, 32768L)
                        return unit
                    }
                    val consent = controller.categorizationConsent
                    this.label = 1
                    // If consent is already recorded in the categorization preference, the request
                    // is skipped and consent counts as granted. Otherwise the request's answer
                    // decides.
                    result = if (!consent.prefs.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)) {
                        consent.request(PermissionFeature.ICON_ASSISTANT, this)
                    } else {
                        true
                    }
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Without consent nothing is written and the task ends.
                if (!(result as Boolean)) {
                    return unit
                }
                val editor = prefs.edit()
                editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
                // The enable time is stored as epoch milliseconds. Turning the assistant off
                // removes it.
                editor.putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
                editor.apply()
                (changeNotifier as SettingsChangeNotifier).notifyChanged(true, 32768L)
                val request = secondArg as IconAssistantRequest
                // With autocorrect on, the restore mode is IA_AUTOCORRECT_AND_RESTORE. With it
                // off, the mode is IA_AUTO_RESTORE.
                val mode = if ((controller.settings as LauncherSettings).isAutocorrectEnabled()) {
                    IconRestoreMode.IA_AUTOCORRECT_AND_RESTORE
                } else {
                    IconRestoreMode.IA_AUTO_RESTORE
                }
                this.label = 2
                // The apply step is the last suspension. Its resume at label 2 only checks the
                // result and returns Unit.
                if (controller.applyIconAssistant(request, mode, this) !== coroutineSuspended) {
                    return unit
                }
                return coroutineSuspended
            }
            // Kind 5 runs up to three suspending steps. First an availability check, then a sync
            // on Dispatchers.IO only when that check returns true, and then a network refresh,
            // after which the listener is dismissed. The run resumes at label 1, 2 or 3 after each
            // of these steps.
            5 -> {
                val coordinator = firstArg as RolloutManager
                val label = this.label
                val enabled: Boolean
                // After the sync resumes, the check result is read back from the field, because
                // local variables do not survive a suspension.
                if (label == 2) {
                    enabled = this.enabled
                    ResultUtils.throwOnFailure(obj)
                } else {
                    val result: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 3) {
                                ResultUtils.throwOnFailure(obj)
                                (secondArg as Listener).dismiss()
                                return unit
                            }
                            Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(obj)
                        result = obj.getOrThrow()
                    } else {
                        ResultUtils.throwOnFailure(obj)
                        val checker = coordinator.clock
                        this.label = 1
                        result = AvailabilityChecker.checkWithDefaults(checker, this, 12)
                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // A false check skips the sync and goes straight to the refresh, with enabled
                    // left false.
                    enabled = result as Boolean
                    if (enabled) {
                        // Saved to the field before suspending, so the label 2 branch can read it
                        // back.
                        this.enabled = enabled
                        this.label = 2
                        val companion = RolloutManager.Companion
                        val dispatchers = Dispatchers
                        // Runs RolloutSyncTask on the IO dispatcher. Its result is not kept, and
                        // only its completion is awaited.
                        val syncResult = CoroutineLauncher.withContext(
                            Dispatchers.IO,
                            RolloutSyncTask(coordinator, null, 1),
                            this
                        )
                        if (syncResult === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                val refresher = coordinator.network
                // The field is written again here so it holds the check result on both the sync
                // path and the direct path.
                this.enabled = enabled
                this.label = 3
                // Dismiss runs here when refresh does not suspend, or in the label 3 branch when
                // it does. Either way it runs exactly once per run.
                if (refresher.refresh(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                (secondArg as Listener).dismiss()
                return unit
            }
            // Kind 6 loads a drawable with the source's loader, and a null load returns null. A
            // ShapedDrawable is reshaped at once with the spec's shape option. Any other drawable
            // goes through IconProvider.loadIcon with an OnboardingActions object wrapping it,
            // which is a second suspension that resumes at label 2.
            6 -> {
                val source = firstArg as LoaderIconSource
                val label = this.label
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(obj)
                            // On resume at label 2, the drawable produced by loadIcon is returned
                            // as the final value.
                            return obj.getOrThrow() as Drawable?
                        }
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj)
                    loaded = obj.getOrThrow()
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val loader = source.loader
                    val context = secondArg as Context
                    this.label = 1
                    loaded = loader.invoke(context, this)
                    if (loaded === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val drawable = loaded as Drawable? ?: return null
                // The type test picks the path. A shaped result never reaches loadIcon, and a
                // plain drawable never reaches shapeIcon.
                val shaped = drawable is ShapedDrawable
                val provider = source.iconProvider
                if (shaped) {
                    return IconProcessor.shapeIcon(
                        (provider as DefaultIconProvider).iconProcessor(),
                        drawable,
                        source.iconSpec.shapeOption,
                        false,
                        4
                    )
                }
                val context = secondArg as Context
                val transform = OnboardingActions(drawable, null, 5)
                val enabled = this.enabled
                this.label = 2
                // The enabled flag is passed through to loadIcon unchanged.
                val result = IconProvider.loadIcon(provider, context, source, transform, enabled, this)
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
                return result as Drawable?
            }
            // Kind 7 makes a single IconProvider.loadIcon call with a task built from the source.
            // Its value, or the suspension marker, is returned as is. A resume at label 1 returns
            // the value it was given.
            7 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(obj)
                        result = obj.getOrThrow()
                    } else {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val source: IconSource = firstArg as AppIconSource
                    val typeId = AppIconSource.TYPE_ID
                    val provider = source.iconProvider
                    val context = secondArg as Context
                    val task = OnboardingActions(source, null, 13)
                    val enabled = this.enabled
                    this.label = 1
                    // The return value is not compared to the suspension marker because it is
                    // passed straight back either way.
                    result = IconProvider.loadIcon(provider, context, source, task, enabled, this)
                }
                return result
            }
            // Kind 8 follows the same single-call pattern as kind 7, with a ShortcutIconSource and
            // its own OnboardingActions task.
            8 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(obj)
                        result = obj.getOrThrow()
                    } else {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val source: IconSource = firstArg as ShortcutIconSource
                    val provider = source.iconProvider
                    val context = secondArg as Context
                    val task = OnboardingActions(source, null, 14)
                    val enabled = this.enabled
                    this.label = 1
                    result = IconProvider.loadIcon(provider, context, source, task, enabled, this)
                }
                return result
            }
            else -> {
                // Any kind other than 0 to 8 lands here and loads a widget icon. Unlike in kinds 7
                // and 8, its task, ContextIconTask, also captures the Context.
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(obj)
                        result = obj.getOrThrow()
                    } else {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val source: IconSource = firstArg as WidgetIconSource
                    val companion = WidgetIconSource.Companion
                    val provider = source.iconProvider
                    val context = secondArg as Context
                    val task = ContextIconTask(source, context, null, 12)
                    val enabled = this.enabled
                    this.label = 1
                    // As in kinds 7 and 8, this call's return value, which may be the suspension
                    // marker, becomes the result of invokeSuspend directly.
                    result = IconProvider.loadIcon(provider, context, source, task, enabled, this)
                }
                return result
            }
        }
    }
}
