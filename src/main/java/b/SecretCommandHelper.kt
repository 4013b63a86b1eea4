/*
 * Runs typed debug and maintenance commands for the home activity. runCommand parses raw text into
 * a SecretCommand and decides whether a confirmation dialog is needed. executeCommand then runs
 * its guards and calls performCommand, which picks one branch by the ordinal of the command type.
 * Collaborators held in fields are resolved lazily from this helper's dependency scope on first
 * use, while most others are looked up inside the branch that needs them. Many branches share one
 * SharedPreferences instance and the same pattern: flip a stored flag, then show the new state in
 * a toast.
 */
package b

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.ContextThemeWrapper
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.niagarald.DaemonClientImpl
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.secretcmd.SecretCommandException
import dralalio.launcher.themes.NoThemesActivity
import dralalio.launcher.theming.CustomMaterialYouColorFamily
import dralalio.launcher.theming.color_palette.ColorPalette
import dralalio.launcher.theming.color_palette.ColorPaletteRepositoryImpl
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.ClientIsOutdatedException
import java.io.File
import java.util.Calendar
import java.util.Objects
import java.util.UUID
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.*

class SecretCommandHelper(val activity: HomeActivity) : KoinAware {

    companion object {
        /**
         * Adds one row to an info dialog that compares a remote config string with a local enum
         * setting. The row's value puts the remote string on the first line and the enum name on
         * the second.
         */
        @JvmStatic
        fun logSetting(
            remoteConfigReader: RemoteConfigReader,
            dialog: InfoDialogBuilder,
            key: String,
            setting: Enum<*>
        ) {
            // Blank remote values count as unset, so both "" and "  " are shown as "<unset>" and
            // can never trigger the override note.
            val remoteConfigValue = remoteConfigReader.getString(key)?.takeUnless { it.isBlank() }
            // The setting must also implement SerializableSetting, or this cast throws. When the
            // remote value is null, the comparison is true only if the serialized form is also
            // null.
            val matchesLocal = (setting as SerializableSetting).serialized == remoteConfigValue
            // The note is added only when a remote value exists and differs. For example, remote
            // "a", local serialized "b" and enum name B give "a\nB (overridden by local config)".
            val overriddenText =
                if (remoteConfigValue != null && !matchesLocal) " (overridden by local config)" else ""
            dialog.addRow(
                Any(),
                key,
                (remoteConfigValue ?: "<unset>") + "\n" + setting.name + overriddenText,
                null,
                null,
                false,
                1016
            )
        }
    }

    // Same object as activity. Toasts, string lookups and activity starts in this class go through
    // it.
    val context: HomeActivity = activity

    // Each of these lazy fields resolves its dependency from this helper's scope once, under a
    // lock, on first access. Later reads return that same instance.
    val dialogManager: DialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(DialogManager::class, null, null) as DialogManager
    }

    val modeSwitcher: ModeSwitcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(ModeSwitcher::class, null, null) as ModeSwitcher
    }

    val diagnosticsRunner: DiagnosticsRunner by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(DiagnosticsRunner::class, null, null) as DiagnosticsRunner
    }

    // SecretCommand.parse takes this client, so even parsing a command resolves it.
    val daemonClient: DaemonClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(DaemonClient::class, null, null) as DaemonClient
    }

    val widgetHost: WidgetHost by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(WidgetHost::class, null, null) as WidgetHost
    }

    val homeController: HomeScreenController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(HomeScreenController::class, null, null) as HomeScreenController
    }

    // This store backs the skip-confirmation key and most of the toggle branches in
    // performCommand.
    val preferences: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(SharedPreferences::class, null, null) as SharedPreferences
    }

    val debugTaskProvider: DebugTaskProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(DebugTaskProvider::class, null, null) as DebugTaskProvider
    }

    val purchaseManager: PurchaseManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(PurchaseManager::class, null, null) as PurchaseManager
    }

    val debugFlags: DebugFlagHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(DebugFlagHolder::class, null, null) as DebugFlagHolder
    }

    // Checked at the start of executeCommand, before any dialog is shown.
    val launcherStatus: LauncherStatus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(LauncherStatus::class, null, null) as LauncherStatus
    }

    // Built eagerly with the activity. Several branches use its dialogManager, preferences,
    // context or errorLogger instead of this class's own fields.
    val debugActions = DebugActions(activity)

    // Runs in a fixed order: outdated check, optional confirmation, overlay dismissal, then the
    // command itself.
    suspend fun executeCommand(command: SecretCommand, requireConfirmation: Boolean) {
        // While the client is flagged outdated, every command stops here without a dialog. The
        // exception is logged through an ErrorLogger taken from the root scope.
        if ((launcherStatus as LauncherStatusImpl).clientOutdated) {
            ((Globals.container().scopeRegistry.rootScope as DependencyScope)
                .get(ErrorLogger::class, null, null) as ErrorLogger)
                .log(ClientIsOutdatedException())
            return
        }
        // confirmCommand returns false both for cancel and for the help choice, so neither runs
        // the command.
        if (requireConfirmation && !confirmCommand(command)) {
            return
        }
        // Overlays are dismissed only after confirmation succeeds, before any branch runs.
        homeController.dismissOverlays()
        try {
            // Only SecretCommandException is turned into a message dialog. Any other exception
            // from a branch propagates to the caller.
            performCommand(command)
        } catch (e: SecretCommandException) {
            dialogManager.show(MessageDialogContent(17, e))
        }
    }

    // Returns the persisted random key, creating and storing a UUID string on first use. apply
    // writes asynchronously, but the new value is readable from this SharedPreferences right away,
    // so later calls return the same key.
    fun getOrCreateSkipKey(): String {
        return preferences.getString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", null)
            ?: UUID.randomUUID().toString().also {
                val editor = preferences.edit()
                editor.putString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", it)
                editor.apply()
            }
    }

    // Validates the command text in two steps: empty text gets its own message before parsing is
    // attempted, then text that does not parse is rejected with the text quoted.
    suspend fun createShortcut(command: String) {
        if (command.length == 0) {
            throw SecretCommandException("You need to provide a command to create a shortcut for", null)
        }
        if (SecretCommand.parse(command, daemonClient) == null) {
            throw SecretCommandException(
                "The command \"$command\" for which you want to create a shortcut is invalid",
                null
            )
        }
        require(false)
    }

    // Toast shows a check mark with the localized enabled string for true, or a cross with the
    // disabled string for false. Callers pass the state returned by their toggle.
    fun showToggleToast(on: Boolean) {
        Toast.makeText(
            context,
            if (on) "\u2705 " + context.getString(R.string.state_enabled)
            else "\u274c " + context.getString(R.string.state_disabled),
            Toast.LENGTH_SHORT
        ).show()
    }

    // Supplies the process-wide container from Globals, as required by KoinAware.
    override fun getKoin(): DependencyContainer {
        return Globals.container()
    }

    // Entry point for raw command text. confirmationKey is an optional hash that lets a caller
    // skip the confirmation dialog.
    suspend fun runCommand(string: String, confirmationKey: Int?) {
        val cmd = SecretCommand.parse(string, daemonClient)
        // Text that cannot be parsed shows a dialog containing the raw string and runs nothing.
        if (cmd == null) {
            dialogManager.show(CommandDialogContent(string, 18))
            return
        }

        // Confirmation is only skipped when the caller knows the hash of the stored skip key
        val requireConfirmation =
            confirmationKey == null || Objects.hash(string, getOrCreateSkipKey()) != confirmationKey

        // When confirmationKey is null, the short-circuit means the skip key is never read or
        // created. Otherwise Objects.hash combines the text and the key in order, so any change to
        // either string, even letter case, usually yields a different hash and the dialog is
        // shown.
        executeCommand(
            cmd,
            requireConfirmation
        )
    }

    // Rejects disallowed parameters, then dispatches on type.ordinal. Each branch number must
    // match the declaration order of the command type enum, so reordering that enum changes which
    // branch runs.
    suspend fun performCommand(command: SecretCommand) {
        val type = command.type
        val parameters = command.parameters
        // Types that accept parameters may still receive an empty list. Branches such as 9, 81 and
        // 82 check counts themselves.
        if (!type.acceptsParameters && !parameters.isEmpty()) {
            throw SecretCommandException("Parameters not allowed")
        }
        when (type.ordinal) {
            // The boolean returned by the toggle is what the toast reports.
            0 -> showToggleToast(PrefToggles.toggle(preferences, "toolbar", false))
            1 -> debugActions.resetData()
            2 -> debugActions.exportData()
            // Flips test purchases, reports the new state, then asks the purchase manager to
            // refresh.
            3 -> {
                showToggleToast((purchaseManager as PurchaseManagerImpl).toggleTestPurchases())
                (purchaseManager as PurchaseManagerImpl).refresh(null, 1)
            }
            // Both collaborators come from this helper's scope and are used only by this branch.
            4 -> {
                val appListSync = ComponentScopes.scopeOf(this)
                    .get(AppListSync::class, null, null) as AppListSync
                val appSource = ComponentScopes.scopeOf(this)
                    .get(AppSource::class, null, null) as AppSource
                appListSync.sync(appSource)
            }
            // Like other branches that cast to an Impl class, this throws ClassCastException if a
            // different implementation is bound.
            5 -> {
                val cacheCleaner = ComponentScopes.scopeOf(this)
                    .get(CacheCleaner::class, null, null) as CacheCleaner
                (cacheCleaner as CacheCleanerImpl).clear()
            }
            6 -> debugActions.clearCaches()
            7 -> debugActions.rebuildIndex()
            8 -> debugActions.syncNow()
            9 -> {
                // Exactly one parameter is required; it becomes the custom character string.
                if (parameters.size != 1) {
                    throw SecretCommandException("Command requires exactly 1 parameter")
                }
                val characters = parameters.first()
                // Both keys go into one editor, so readers of this SharedPreferences see them
                // change together.
                val editor = preferences.edit()
                editor.putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", characters)
                editor.putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3)
                editor.apply()
            }
            10 -> debugActions.showInfo()
            // Runs work-profile setup for ProfileType.WORK using three dependencies from this
            // scope.
            11 -> {
                val profileManager = ComponentScopes.scopeOf(this)
                    .get(ProfileManager::class, null, null) as ProfileManager
                val appRepository = ComponentScopes.scopeOf(this)
                    .get(AppRepository::class, null, null) as AppRepository
                val errorLogger = ComponentScopes.scopeOf(this)
                    .get(ErrorLogger::class, null, null) as ErrorLogger
                WorkProfileSetup.run(profileManager, appRepository, errorLogger, null, ProfileType.WORK)
            }
            12 -> debugActions.refreshContent()
            13 -> {
                val syncController = ComponentScopes.scopeOf(this)
                    .get(SyncController::class, null, null) as SyncController
                (syncController as SyncControllerImpl).sync(true)
            }
            // Enqueues a one-time upload of type USAGE_REPORT_UPLOAD_ONE_TIME, with constraints
            // from a builder given no options.
            14 -> {
                val scheduler = ComponentScopes.scopeOf(this)
                    .get(WorkScheduler::class, null, null) as WorkScheduler
                val constraints = ConstraintsBuilder().build() as WorkConstraints
                scheduler.enqueue(WorkType.USAGE_REPORT_UPLOAD_ONE_TIME, constraints)
            }
            15 -> {
                // Branches 15, 16 and 17 share one shape: do work on the IO dispatcher, toast the
                // result, wait, then exitProcess(0). Nothing after exitProcess runs, so for them
                // executeCommand never returns normally.
                val enabled = withContext(Dispatchers.IO, HelperIoBlock(this, null, 1))
                showToggleToast(enabled)
                // The process is restarted so the change takes effect
                delay(500.milliseconds)
                exitProcess(0)
            }
            16 -> {
                // A null result becomes an error dialog, and in that case the process is not
                // ended.
                val enabled = withContext(Dispatchers.IO, HelperLaunchBlock(this, null, 1))
                    ?: throw SecretCommandException("Error while toggling purchase flags")
                showToggleToast(enabled)
                delay(500.milliseconds)
                exitProcess(0)
            }
            17 -> {
                // Same as branch 15 but with block mode 2 and a one-second wait before exit.
                val enabled = withContext(Dispatchers.IO, HelperIoBlock(this, null, 2))
                showToggleToast(enabled)
                delay(1.seconds)
                exitProcess(0)
            }
            // Toggles the sleep-survey flag with default false.
            18 -> showToggleToast(
                PrefToggles.toggle(preferences, "dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false)
            )
            19 -> debugActions.toggleOverlay()
            20, 21 -> {
                ComponentScopes.scopeOf(this).get(DebugOnlyService::class, null, null) as DebugOnlyService
                check(false)
            }
            // The task runs in a shared CoroutineScope, so performCommand returns before it
            // finishes and its failures never reach the catch in executeCommand. The same holds
            // for branches 36, 67, 72, 73, 86 and 92.
            22 -> {
                val accountRepository = ComponentScopes.scopeOf(this)
                    .get(AccountRepository::class, null, null) as AccountRepository
                (ComponentScopes.scopeOf(this).get(CoroutineScope::class, null, null) as CoroutineScope)
                    .launch(block = RepositoryTask(accountRepository, this, null, 22))
            }
            23 -> {
                // Opens the no-themes screen with a bottom-in, top-out animation passed as an
                // options bundle.
                val intent = Intent(context, NoThemesActivity::class.java)
                intent.addFlags(268468224)
                intent.setSourceBounds(null)
                val options = ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top
                )
                // Any exception while starting the activity becomes a generic error toast instead
                // of the error dialog.
                try {
                    context.startActivity(intent, ContextUtils.toBundle(options))
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                }
            }
            24 -> {
                // Overlays are dismissed again and the branch waits 300 ms before the prompt is
                // shown.
                homeController.dismissOverlays()
                delay(300.milliseconds)
                dialogManager.showPrompt(
                    (ComponentScopes.scopeOf(this).get(PromptFactory::class, null, null) as PromptFactory).create()
                )
            }
            25 -> {
                // Branches 25, 27 and 28 add an onboarding screen marked as launched standalone,
                // under a distinct tag, then push it onto the back stack and commit.
                val transaction = ScreenTransaction(activity.screenManager())
                transaction.add(
                    GetUsedToItScreen::class.java,
                    Globals.bundleOf(KeyValuePair("argument_was_launched_as_standalone", true)),
                    "onboarding_get_used_to_it"
                )
                transaction.addToBackStack()
                transaction.commit()
            }
            // Shows the remote config dialog through the DialogManagerImpl present path instead of
            // show.
            26 -> {
                val remoteConfigReader = ComponentScopes.scopeOf(this)
                    .get(RemoteConfigReader::class, null, null) as RemoteConfigReader
                val manager = dialogManager
                (manager as DialogManagerImpl).present(ConfigDialogContent(remoteConfigReader, 2))
            }
            27 -> {
                val transaction = ScreenTransaction(activity.screenManager())
                transaction.add(
                    ValuePropScreenerScreen::class.java,
                    Globals.bundleOf(KeyValuePair("argument_was_launched_as_standalone", true)),
                    "onboarding_value_prop_screener"
                )
                transaction.addToBackStack()
                transaction.commit()
            }
            28 -> {
                val transaction = ScreenTransaction(activity.screenManager())
                transaction.add(
                    ValueExplainerScreen::class.java,
                    Globals.bundleOf(KeyValuePair("argument_was_launched_as_standalone", true)),
                    "onboarding_value_explainer"
                )
                transaction.addToBackStack()
                transaction.commit()
            }
            29 -> {
                val transaction = ScreenTransaction(activity.screenManager())
                // Unlike the onboarding branches, this screen gets no argument bundle.
                transaction.add(NextThemeSampleScreen::class.java, null, "next_theme_sample")
                transaction.addToBackStack()
                transaction.commit()
            }
            30 -> {
                val feedbackFlow = ComponentScopes.scopeOf(this)
                    .get(FeedbackFlow::class, null, null) as FeedbackFlow
                // Starts the feedback flow with the activity.
                feedbackFlow.start(activity)
            }
            31 -> debugActions.crash()
            32 -> debugActions.clearState()
            // Throws unconditionally, so its message reaches the user through executeCommand's
            // error dialog.
            33 -> throw SecretCommandException("Override this command with your debug action in the SecretCommandHelper")
            // Builds a presenter from the debug data source and the shared dialog manager, then
            // presents it.
            34 -> DebugDialogPresenter(
                ComponentScopes.scopeOf(this).get(DebugDataSource::class, null, null) as DebugDataSource,
                dialogManager
            ).present()
            35 -> (ComponentScopes.scopeOf(this).get(WidgetRepository::class, null, null) as WidgetRepositoryImpl)
                .rebindAll()
            36 -> (ComponentScopes.scopeOf(this).get(CoroutineScope::class, null, null) as CoroutineScope)
                .launch(block = HelperTask(this, null))
            37 -> (ComponentScopes.scopeOf(this).get(AppListSync::class, null, null) as AppListSync).reset()
            38 -> debugActions.showStats()
            39 -> {
                // Below the required SDK level the branch throws before delegating, so nothing is
                // opened.
                if (!SdkLevels.isAtLeastR) {
                    throw SecretCommandException("This command is only available on Android 11 and above")
                }
                debugActions.openAndroid11Settings()
            }
            40 -> debugActions.logState()
            41 -> debugActions.showLogs()
            42 -> debugActions.testNotification()
            // Resets the layout store; it must be bound to LayoutStoreImpl.
            43 -> (ComponentScopes.scopeOf(this).get(LayoutStore::class, null, null) as LayoutStoreImpl).reset()
            44 -> {
                // Runs whatever task the provider currently returns, giving it the home controller
                // and a TaskContext.
                val task = debugTaskProvider.current()
                val controller = homeController
                val taskContext = ComponentScopes.scopeOf(this)
                    .get(TaskContext::class, null, null) as TaskContext
                task.run(controller, taskContext)
            }
            // Branches 45, 46 and 47 differ only in the mode value passed to switchTo.
            45 -> modeSwitcher.switchTo(2)
            46 -> modeSwitcher.switchTo(1)
            47 -> modeSwitcher.switchTo(3)
            48 -> debugActions.dumpPreferences()
            49 -> debugActions.dumpDatabase()
            50 -> (ComponentScopes.scopeOf(this).get(SearchIndex::class, null, null) as SearchIndex).rebuild(true)
            // Opens the batched notifications screen through startActivitySafely instead of a try
            // block.
            51 -> ContextUtils.startActivitySafely(
                Intent(context, BatchedNotificationsActivity::class.java),
                context,
                null
            )
            52 -> debugActions.showDeviceInfo()
            53 -> debugActions.showBuildInfo()
            54 -> (ComponentScopes.scopeOf(this).get(FeedController::class, null, null) as FeedController)
                .reload(true, false, null, null, 14)
            55 -> debugActions.inspect(activity.currentPage())
            56 -> {
                // If the haptics manager has no vibrator, a simple dialog is shown instead of the
                // tool dialog, which needs the vibrator.
                val haptics = ComponentScopes.scopeOf(this)
                    .get(HapticsManager::class, null, null) as HapticsManager
                val manager = dialogManager
                val vibrator = (haptics as HapticsManagerImpl).vibrator
                if (vibrator == null) {
                    manager.show(SimpleDialogContent(20))
                } else {
                    (manager as DialogManagerImpl).present(ToolDialogContent(2, vibrator))
                }
            }
            // Branches 57 and 58 call setFlag with false and differ only in the bit value passed.
            57 -> (ComponentScopes.scopeOf(this).get(FlagController::class, null, null) as FlagControllerImpl)
                .setFlag(false, 16384L)
            58 -> (ComponentScopes.scopeOf(this).get(FlagController::class, null, null) as FlagControllerImpl)
                .setFlag(false, 64L)
            59 -> (ComponentScopes.scopeOf(this).get(RefreshController::class, null, null) as RefreshController)
                .refresh(false)
            // Fetches remote config with true.
            60 -> (ComponentScopes.scopeOf(this).get(RemoteConfigReader::class, null, null) as RemoteConfigReader)
                .fetch(true)
            // Recreates the activity. This helper keeps the activity reference it was built with.
            61 -> activity.recreate()
            62 -> debugActions.reloadWidgets()
            63 -> {
                // A missing migration key reads as 0, so the dialog then shows "Migration Version:
                // 0".
                val text = "App Version: 1627\nMigration Version: " +
                    debugActions.preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0)
                debugActions.dialogManager.show(TextDialogContent(24, "Migration Progress", text))
            }
            64 -> {
                // Removes the three voting keys in one edit applied together.
                val editor = preferences.edit()
                editor.remove("dralalio.launcher.key.ANYCON_VOTING_VOTES")
                editor.remove("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE")
                editor.remove("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED")
                editor.apply()
            }
            65 -> {
                // FeedController is taken from the root scope here, not from this helper's scope.
                val feedController = (Globals.container().scopeRegistry.rootScope as DependencyScope)
                    .get(FeedController::class, null, null) as FeedController
                val manager = debugActions.dialogManager
                (manager as DialogManagerImpl).present(ActionDialogContent(18, feedController))
            }
            66 -> {
                val paletteContext: Context = debugActions.context
                // The repository may return null. In that case a fallback palette is built from
                // two resource colors, 0 and the NIAGARA_BLUE family.
                val palette = ((Globals.container().scopeRegistry.rootScope as DependencyScope)
                    .get(ColorPaletteRepository::class, null, null) as ColorPaletteRepositoryImpl)
                    .currentPalette()
                val resolvedPalette = palette ?: ColorPalette(
                    paletteContext.getColor(R.color.accent1_0500_niagara_blue),
                    paletteContext.getColor(R.color.neutral1_0000_niagara_blue),
                    0,
                    CustomMaterialYouColorFamily.NIAGARA_BLUE
                )
                val family = resolvedPalette.family
                // The accent color is resolved from a context wrapped in the theme style for the
                // palette's family. For a null palette, that is the fallback family.
                val style = ThemeStyleResolver.styleFor(family)
                val accentColor = ThemeAttrs.resolveColor(
                    ContextThemeWrapper(paletteContext, style),
                    R.attr.accent1_0400,
                    null,
                    6
                )
                // The dialog receives both the raw, possibly null, palette and the resolved one,
                // so it can show whether a fallback was used.
                val manager = debugActions.dialogManager
                (manager as DialogManagerImpl).present(
                    PaletteDialogContent(palette, resolvedPalette, accentColor, family, 0)
                )
            }
            // Uses the same block class as branch 16 with mode 0, launched in the shared scope
            // instead of awaited on IO.
            67 -> (ComponentScopes.scopeOf(this).get(CoroutineScope::class, null, null) as CoroutineScope)
                .launch(block = HelperLaunchBlock(this, null, 0))
            68 -> {
                // The toast uses the Context from the scope, not the activity.
                val appContext = ComponentScopes.scopeOf(this).get(Context::class, null, null) as Context
                Analytics.log(AnalyticsEvent.Companion, "debug_event")
                Toast.makeText(appContext, "\u2705 Sent \"debug_event\"", Toast.LENGTH_SHORT).show()
            }
            69 -> {
                val title = debugActions.context.getText(R.string.dialog_get_niagarald_uuid)
                val registration = ((Globals.container().scopeRegistry.rootScope as DependencyScope)
                    .get(DaemonClient::class, null, null) as DaemonClientImpl)
                    .registration()
                // Shows "none" when there is no registration or it has no id.
                val id = registration?.id?.toString() ?: "none"
                debugActions.dialogManager.show(TextDialogContent(24, title, id))
            }
            70 -> {
                val runner = diagnosticsRunner
                val manager = dialogManager
                (runner as DiagnosticsRunnerImpl).run(manager)
            }
            71 -> {
                // When the IO check returns true, the branch throws a localized refusal before
                // touching the preference. Otherwise it toggles the external-purchase flag and
                // refreshes purchases.
                val googlePlayVersion = withContext(Dispatchers.IO, ContextIoBlock(2, context, null))
                if (googlePlayVersion) {
                    throw SecretCommandException(
                        context.getString(R.string.command_not_allowed_from_google_play_versions)
                    )
                }
                showToggleToast(
                    PrefToggles.toggle(preferences, "dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)
                )
                (purchaseManager as PurchaseManagerImpl).refresh(null, 1)
            }
            72 -> {
                // Branches 72 and 73 launch a PurchaseTask in the purchase manager's own scope,
                // with modes 3 and 2.
                val purchases = purchaseManager as PurchaseManagerImpl
                purchases.scope.launch(block = PurchaseTask(purchases, null, 3))
            }
            73 -> {
                val purchases = purchaseManager as PurchaseManagerImpl
                purchases.scope.launch(block = PurchaseTask(purchases, null, 2))
            }
            74 -> debugActions.reloadTheme()
            // Restarts the daemon client with false.
            75 -> (daemonClient as DaemonClientImpl).restart(false)
            76 -> debugActions.reloadNotifications()
            77 -> {
                // Reads the file from the app's files directory. On any read error the exception
                // is logged and performCommand returns without a dialog or a
                // SecretCommandException.
                val file = File(debugActions.context.filesDir, "niagarald_data")
                val token = try {
                    FileIo.readText(file)
                } catch (e: Exception) {
                    debugActions.errorLogger.log(e)
                    return
                }
                debugActions.dialogManager.show(TextDialogContent(24, "Token", token))
            }
            78 -> (ComponentScopes.scopeOf(this).get(AccountSession::class, null, null) as AccountSessionImpl)
                .refresh(false)
            79 -> {
                // Builds a UsagePermissionPrompt from the activity, a permission checker and the
                // error logger; the branch keeps no reference to it.
                val permissionChecker = ComponentScopes.scopeOf(this)
                    .get(UsagePermissionChecker::class, null, null) as UsagePermissionChecker
                val errorLogger = ComponentScopes.scopeOf(this)
                    .get(ErrorLogger::class, null, null) as ErrorLogger
                UsagePermissionPrompt(activity, permissionChecker, errorLogger)
            }
            80 -> {
                val status = ComponentScopes.scopeOf(this)
                    .get(LauncherStatus::class, null, null) as LauncherStatusImpl
                // suppress is the inverse of the stored flag. When it differs from the stored
                // value, it is written and each listener is told the current status state and
                // prompt visibility.
                val suppress = !status.preferences.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)
                val statusPreferences = status.preferences
                if (suppress != statusPreferences.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)) {
                    PrefsUtils.putBoolean(statusPreferences, "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", suppress)
                    val listeners = status.listeners.items
                    // Walking from the last index down means a listener that removes itself during
                    // its callback does not cause another to be skipped.
                    for (i in listeners.size - 1 downTo 0) {
                        (listeners[i] as LauncherStatusListener)
                            .onStatusChanged(status.state, status.isPromptShown())
                    }
                }
            }
            81 -> {
                val size = parameters.size
                // Accepts 1 or 2 parameters. For example, ["4", "l"] sets bit 0x40 on every
                // widget's options with width 4, while ["4"] or ["4", "L"] clears that bit, since
                // only an exact "l" counts.
                if (1 > size || size >= 3) {
                    throw SecretCommandException("Command requires 1 or 2 parameters")
                }
                val setFlag = parameters.size == 2 && parameters[1] == "l"
                // A non-numeric width throws before any widget is updated.
                val width = parameters[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget width")
                val widgetRepository = ComponentScopes.scopeOf(this)
                    .get(WidgetRepository::class, null, null) as WidgetRepository
                for (item in (widgetHost as WidgetHostImpl).state.widgets) {
                    val widget = item as WidgetEntry
                    val options = widget.options
                    val newOptions = if (setFlag) options or 0x40 else options and 0x40.inv()
                    // Each widget is updated separately, with its own options and the shared
                    // width.
                    widgetRepository.update(widget, newOptions, width, null, 50)
                }
            }
            82 -> {
                // Both numbers are parsed before anything changes, so an invalid height leaves the
                // top padding untouched.
                if (parameters.size != 2) {
                    throw SecretCommandException("Command requires exactly 2 parameters")
                }
                val topPadding = parameters[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid top padding")
                val height = parameters[1].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget height")
                val layoutSettings = ComponentScopes.scopeOf(this)
                    .get(WidgetLayoutSettings::class, null, null) as WidgetLayoutSettings
                val widgetRepository = ComponentScopes.scopeOf(this)
                    .get(WidgetRepository::class, null, null) as WidgetRepository
                (layoutSettings as WidgetLayoutSettingsImpl).setTopPadding(topPadding)
                val widgets = (widgetHost as WidgetHostImpl).state.widgets
                val updater = WidgetHeightUpdater(widgetRepository, height, this)
                (widgetRepository as WidgetRepositoryImpl).updateAll(widgets, updater)
            }
            83 -> {
                val dependencies = ComponentScopes.scopeOf(this)
                    .get(WidgetDebugDependencies::class, null, null) as WidgetDebugDependencies
                // Builds a widget debug session from the five parts of one dependency holder.
                WidgetDebugSession(
                    dependencies.scope,
                    dependencies.configStore,
                    dependencies.widgetHost,
                    dependencies.providerInfoSource,
                    dependencies.widgetRepository
                )
            }
            84 -> {
                // Flips the flag, then notifies listeners from last to first, as branch 80 does.
                val flags = debugFlags as DebugFlagHolderImpl
                flags.enabled = !flags.enabled
                val listeners = flags.listeners.items
                for (i in listeners.size - 1 downTo 0) {
                    (listeners[i] as DebugFlagListener).onChanged()
                }
            }
            // Shows a message dialog that receives this helper.
            85 -> dialogManager.show(MessageDialogContent(18, this))
            86 -> {
                val host = widgetHost as WidgetHostImpl
                // Launches a WidgetTask in the widget host's own scope.
                host.scope.launch(block = WidgetTask(host, null, 0))
            }
            87 -> showToggleToast(
                PrefToggles.toggleFlag(
                    (ComponentScopes.scopeOf(this).get(LockScreenSettings::class, null, null) as LockScreenSettingsImpl)
                        .preferences,
                    "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND",
                    false,
                    false
                )
            )
            88 -> homeController.updateMode(false)
            89 -> showToggleToast(
                !PrefToggles.toggle(preferences, "dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false)
            )
            90 -> {
                // Starts the tutorial on the home controller with false.
                val tutorialRunner = ComponentScopes.scopeOf(this)
                    .get(TutorialRunner::class, null, null) as TutorialRunner
                tutorialRunner.start(homeController, false)
            }
            91 -> {
                // Takes a snapshot of the current notifications and replays it into the sink.
                val items = (ComponentScopes.scopeOf(this).get(NotificationSource::class, null, null) as NotificationSourceImpl)
                    .snapshot()
                val sink = ComponentScopes.scopeOf(this)
                    .get(NotificationSink::class, null, null) as NotificationSink
                (sink as NotificationSinkImpl).replay(items)
            }
            92 -> (ComponentScopes.scopeOf(this).get(CoroutineScope::class, null, null) as CoroutineScope)
                .launch(block = HelperJob(this, null))
            93 -> {
                // Creates an event of kind 4 from the current page's factory and posts it to that
                // page's widget host.
                val page = homeController.views.page
                val event = page.eventFactory.create(4)
                (page.widgetHost as WidgetHostImpl).events.post(event)
            }
            94 -> showToggleToast(
                PrefToggles.toggle(preferences, "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false)
            )
            95 -> {
                val remoteConfigReader = ComponentScopes.scopeOf(this)
                    .get(RemoteConfigReader::class, null, null) as RemoteConfigReader
                // The comparison with true means a missing or null remote value still allows the
                // game. Only an explicit true shows the closed toast and returns.
                if (remoteConfigReader.getBoolean("disallow_arcade_game_secret_cmd") == true) {
                    Toast.makeText(context, R.string.arcade_closed, Toast.LENGTH_LONG).show()
                    return
                }
                val dependencies = ComponentScopes.scopeOf(this)
                    .get(ArcadeDependencies::class, null, null) as ArcadeDependencies
                // The game is built from the activity plus the arcade dependencies resolved from
                // this scope.
                ArcadeGame(
                    activity,
                    dependencies.context,
                    dependencies.scope,
                    dependencies.dialogManager,
                    dependencies.audio,
                    dependencies.haptics,
                    dependencies.preferences,
                    dependencies.stats
                )
            }
            96 -> {
                // Presents the insights tool dialog through the presenter's own dialog manager.
                val insights = ComponentScopes.scopeOf(this)
                    .get(InsightsPresenter::class, null, null) as InsightsPresenter
                (insights.dialogManager as DialogManagerImpl).present(ToolDialogContent(9, insights))
            }
            97 -> {
                // Without opt-in, branches 97 and 98 show a toast and return instead of throwing,
                // so no error dialog appears.
                if (!(ComponentScopes.scopeOf(this).get(WellbeingProgram::class, null, null) as WellbeingProgramImpl)
                        .isOptedIn()
                ) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val wellbeingStore = ComponentScopes.scopeOf(this)
                    .get(WellbeingStore::class, null, null) as WellbeingStore
                val state = wellbeingStore.state
                val transform = WellbeingLambda(19)
                // Updates the wellbeing state with true and an update wrapping transform 19.
                state.update(true, WellbeingUpdate(3, transform))
            }
            98 -> {
                if (!(ComponentScopes.scopeOf(this).get(WellbeingProgram::class, null, null) as WellbeingProgramImpl)
                        .isOptedIn()
                ) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The reset runs only when usage access exists on this SDK and the permission is
                // granted; otherwise the branch does nothing further.
                if (SdkLevels.usageAccessAvailable &&
                    (ComponentScopes.scopeOf(this).get(UsagePermissionChecker::class, null, null) as UsagePermissionCheckerImpl)
                        .isGranted()
                ) {
                    val wellbeingStore = ComponentScopes.scopeOf(this)
                        .get(WellbeingStore::class, null, null) as WellbeingStore
                    wellbeingStore.reset()
                }
            }
            // Uploads stats through the uploader from this scope.
            99 -> (ComponentScopes.scopeOf(this).get(StatsUploader::class, null, null) as StatsUploader).upload()
            100 -> showToggleToast(
                PrefToggles.toggle(preferences, "dralalio.launcher.key.SHIFT_WALLPAPER", false)
            )
            101 -> {
                // Clears suppression, then recomputes visibility: the overlay is visible when it
                // is disabled or the current screen is not HOME. For example, enabled and on HOME
                // gives false.
                val overlay = ComponentScopes.scopeOf(this)
                    .get(OverlayController::class, null, null) as OverlayController
                overlay.suppressed = false
                val visibleState = overlay.visible
                val onHome = overlay.screenState.currentScreen() == Screen.HOME
                val visible = (!overlay.isEnabled() || !onHome) && !overlay.suppressed
                visibleState.value = visible
                val action = OverlayAction(24)
                val events = overlay.events
                // The action is wrapped in a ConsumableEvent before being posted to the overlay's
                // events.
                events.value = ConsumableEvent(action)
            }
            102 -> debugActions.reloadApps()
            103 -> {
                val usageEvents = ComponentScopes.scopeOf(this)
                    .get(UsageEventStore::class, null, null) as UsageEventStore
                val store = usageEvents as UsageEventStoreImpl
                // end is read before the calendar moves back to the start of the day, because both
                // values come from the same Calendar. At 14:30 this removes events from local
                // midnight to 14:30.
                val calendar = Calendar.getInstance()
                val end = calendar.timeInMillis
                CalendarUtils.toStartOfDay(calendar)
                val start = calendar.timeInMillis
                store.removeRange(TimeRange(start, end))
            }
            104 -> {
                val usageEvents = ComponentScopes.scopeOf(this)
                    .get(UsageEventStore::class, null, null) as UsageEventStore
                (usageEvents as UsageEventStoreImpl).removeAll()
            }
            105 -> {
                // Without a work profile the branch throws. Otherwise the work-section flag is
                // toggled with default true.
                if (!(ComponentScopes.scopeOf(this).get(ProfileManager::class, null, null) as ProfileManagerImpl)
                        .hasWorkProfile()
                ) {
                    throw SecretCommandException("You need to have a work profile to use this command")
                }
                showToggleToast(
                    PrefToggles.toggle(preferences, "dralalio.launcher.key.SHOW_WORK_SECTION", true)
                )
            }
            // The parameters are joined with dots to form the command text; for example ["foo",
            // "bar"] becomes "foo.bar".
            106 -> createShortcut(parameters.joinToString("."))
            107 -> {
                // Checks the joined text the same way createShortcut does, then shares a
                // plain-text link with the command appended. For text "x" the title is "/x".
                val text = parameters.joinToString(".")
                if (text.length == 0) {
                    throw SecretCommandException("You need to provide a command to share", null)
                }
                if (SecretCommand.parse(text, daemonClient) == null) {
                    throw SecretCommandException("The command \"$text\" which you want to share is invalid", null)
                }
                val link = "https://short.example/" + "c/$text"
                val title = "/$text"
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TITLE", title)
                intent.putExtra("android.intent.extra.TEXT", link)
                ContextUtils.startActivitySafely(Intent.createChooser(intent, title), context, null)
            }
            // Shows the message hub dialog built from the notification source.
            108 -> dialogManager.show(DebugHubDialogs.messageHub(ComponentScopes.scopeOf(this).get(NotificationSource::class, null, null) as NotificationSource))
            // Shows the deep-link check dialog for the activity context.
            109 -> dialogManager.show(DebugHubDialogs.deepLinksCheck(context))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Suspends until the confirmation dialog returns. Ordinal 0 runs the command, 1 opens the help
    // page and does not run it, and 2 cancels. This mapping follows the declaration order of
    // ConfirmationResult.
    suspend fun confirmCommand(command: SecretCommand): Boolean {
        val result = dialogManager.showAndAwait(ConfirmDialogContent(8, command, this))
        return when ((result as ConfirmationResult).ordinal) {
            0 -> true
            1 -> {
                UrlOpener.openUrl(context, "https://help.launcher.example/article/74-secret-commands")
                false
            }
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
