package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * What runs when the launcher starts, each made when the graph starts so that it registers its
 * START phase task with the application (the RegistryHost) before LauncherApplication moves the
 * recipes to START: the privacy prompt ({@link PrivacyPromptController}), whose choice the terms'
 * acceptance reads; the first-start screen until onboarding has finished ({@link #firstStart}),
 * then, one at a time ({@link ScreenTurns}), the value explainer ({@link ValueExplainerController},
 * also the {@link WindowState} the explainer hands its end to) and the value-prop screener
 * ({@link ValuePropScreenerController}), the "get used to it" chart and the set-as-default
 * explanation ({@link SetAsDefaultStep}) and the notification access request; the database housekeeping ({@link DatabaseHousekeeping}); the Singular
 * first-session report ({@link SingularReports}); the user's country, detected again unless Play
 * billing gave it ({@link CountryDetector}); the enabled-features user property ({@link FeatureUserPropertySync}); the rate prompt home asks for when it opens ({@link RatePromptManager}); the processing of the purchases the billing
 * connection reports ({@link PurchaseProcessor}); and the remote config fetch ({@link RemoteConfigFetch}).
 * Takes in FlowBlock 1's module, which binds the analytics preferences store the privacy prompt
 * saves the user's choice with (and the tutorial service the "tutorial" command starts). Needs the Context,
 * SharedPreferences, database and analytics consent bindings (CommonModules, StartModule,
 * AnalyticsModule).
 */
public final class StartTasksModule {
    public static final ModuleGraph graph = new ModuleGraph();
    /** The enabled-features sync, kept here as the preferences hold their listeners weakly. */
    private static SharedPreferences.OnSharedPreferenceChangeListener featureSync;

    static {
        new FlowBlock(1).invoke(graph);
        eager(PrivacyPromptController.class, (scope, parameters) -> {
            Context context = scope.get(TypeKeys.of(Context.class), null, null);
            AnalyticsConsentContract consent = scope.get(TypeKeys.of(AnalyticsConsentContract.class), null, null);
            return new PrivacyPromptController((RegistryHost) context,
                    new AppSettings(new ConsentRegionProvider(context), consent),
                    shownState(scope, "dralalio.launcher.key.PRIVACY_PROMPT_SHOWN"),
                    scope.get(TypeKeys.of(AnalyticsPreferencesStore.class), null, null));
        });
        single(ScreenTurns.class, (scope, parameters) -> new ScreenTurns((RegistryHost) scope.get(TypeKeys.of(Context.class), null, null)));
        single(ValueExplainerController.class, (scope, parameters) -> new ValueExplainerController(
                scope.get(TypeKeys.of(ScreenTurns.class), null, null),
                shownState(scope, "dralalio.launcher.key.VALUE_EXPLAINER_SHOWN")));
        single(ValuePropScreenerController.class, (scope, parameters) -> new ValuePropScreenerController(
                scope.get(TypeKeys.of(ScreenTurns.class), null, null),
                shownState(scope, "dralalio.launcher.key.VALUE_PROP_SCREENER_SHOWN")));
        single(ActivityHolder.class, (scope, parameters) -> new ActivityHolder(
                new ScreenWakeLock(scope.get(TypeKeys.of(Context.class), null, null))));
        eager(OnboardingFlowState.class, (scope, parameters) -> firstStart(scope));
        eager(DatabaseHousekeeping.class, (scope, parameters) -> new DatabaseHousekeeping(
                (RegistryHost) scope.get(TypeKeys.of(Context.class), null, null),
                scope.get(TypeKeys.of(Database.class), null, null)));
        eager(SingularReports.class, (scope, parameters) -> {
            Context context = scope.get(TypeKeys.of(Context.class), null, null);
            return new SingularReports((RegistryHost) context, context);
        });
        eager(CountryRefresher.class, (scope, parameters) -> {
            Context context = scope.get(TypeKeys.of(Context.class), null, null);
            CountryDetector detector = new CountryDetector(scope.get(TypeKeys.of(SharedPreferences.class), null, null),
                    context, scope.get(TypeKeys.of(AppScope.class), null, null), scope.get(TypeKeys.of(BillingSourceImpl.class), null, null));
            OnboardingScreens.registerAtStart((RegistryHost) context, (listener, continuation) -> {
                detector.refresh();
                ((Listener) listener).dismiss();
                return kotlin.Unit.INSTANCE;
            }, null);
            return detector;
        });
        eager(BillingSourceImpl.class, (scope, parameters) -> new BillingSourceImpl());
        eager(PurchaseProcessor.class, (scope, parameters) -> new PurchaseProcessor(scope.get(TypeKeys.of(Context.class), null, null),
                scope.get(TypeKeys.of(Database.class), null, null), scope.get(TypeKeys.of(RemoteConfigReader.class), null, null),
                scope.get(TypeKeys.of(BillingSourceImpl.class), null, null), scope.get(TypeKeys.of(DialogManager.class), null, null),
                scope.get(TypeKeys.of(SettingsSource.class), null, null)));
        eager(FeatureUserPropertySync.class, (scope, parameters) -> {
            SharedPreferences preferences = scope.get(TypeKeys.of(SharedPreferences.class), null, null);
            AnalyticsConsentContract consent = scope.get(TypeKeys.of(AnalyticsConsentContract.class), null, null);
            // Synced at start and again whenever the consent or a feature switch is stored.
            featureSync = (prefs, key) -> {
                if (key == null || !key.endsWith("FEATURE_USER_PROPERTY")) {
                    new FeatureUserPropertySync(prefs, consent, AnalyticsLogger.Companion, FeatureSet.of(prefs)).syncEnabledFeatures();
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(featureSync);
            OnboardingScreens.registerAtStart((RegistryHost) scope.get(TypeKeys.of(Context.class), null, null), (listener, continuation) -> {
                featureSync.onSharedPreferenceChanged(preferences, null);
                ((Listener) listener).dismiss();
                return kotlin.Unit.INSTANCE;
            }, null);
            return new FeatureUserPropertySync(preferences, consent, AnalyticsLogger.Companion, FeatureSet.of(preferences));
        });
        single(InAppReviewController.class, (scope, parameters) -> new InAppReviewController());
        single(RatePromptManager.class, (scope, parameters) -> new RatePromptManager(
                new SupplierLazy<>(() -> scope.get(TypeKeys.of(InAppReviewController.class), null, null)),
                scope.get(TypeKeys.of(SharedPreferences.class), null, null)));
        eager(RemoteConfigFetch.class, (scope, parameters) -> new RemoteConfigFetch(
                (RegistryHost) scope.get(TypeKeys.of(Context.class), null, null),
                scope.get(TypeKeys.of(RemoteConfigReader.class), null, null)));
    }

    private StartTasksModule() {
    }

    /**
     * The first start's flow, registered until onboarding has finished (BOOT_STATE 1): its START
     * task (LauncherSuspendTask 0) puts the first-start screen over home unless the terms are
     * already accepted, and the hand-off to home ends it, which finishes onboarding
     * (OnboardingActions 7); the onboarding screens after it follow in turn, and then home's
     * favourites are pointed out ({@link FavoritesTip}).
     */
    private static OnboardingFlowState firstStart(Scope scope) {
        SharedPreferences preferences = scope.get(TypeKeys.of(SharedPreferences.class), null, null);
        OnboardingFlowState state = new OnboardingFlowState();
        state.flags = new OnboardingFlags();
        state.preferences = preferences;
        state.state = new TimingState();
        state.prefsReader = ((AnalyticsPreferencesStore) scope.get(TypeKeys.of(AnalyticsPreferencesStore.class), null, null)).storage;
        state.source = scope.get(TypeKeys.of(Instance.class), null, null);
        state.progress = new ProgressRange(new OnboardingLevel(preferences.getInt(InitStatus.KEY_ACCEPTED_TERMS, 0)),
                new OnboardingLevel(((InitStatus) scope.get(TypeKeys.of(InitStatus.class), null, null)).readyState));
        state.prompt = new OnboardingPrompt();
        ScreenTurns turns = scope.get(TypeKeys.of(ScreenTurns.class), null, null);
        ((HomeViewModel) scope.get(TypeKeys.of(HomeViewModel.class), null, null)).setListener(() -> {
            Listener listener = state.activeListener;
            if (listener != null) {
                listener.finish();
            }
            BaseLauncherActivity home = ActivityTracker.instance.findActiveActivity();
            if (home instanceof HomeActivity) {
                turns.afterScreens(() -> FavoritesTip.showAfterFirstStart((HomeActivity) home));
            }
        });
        if (preferences.getInt("dralalio.launcher.key.BOOT_STATE", 0) < 1) {
            OnboardingScreens.registerAtStart(turns, new LauncherSuspendTask(state, null, 0), new OnboardingActions(state, null, 7));
        }
        // Then, one at a time, the value explainer and the value-prop screener.
        scope.get(TypeKeys.of(ValueExplainerController.class), null, null);
        scope.get(TypeKeys.of(ValuePropScreenerController.class), null, null);
        // Then the "get used to it" chart, as the onboarding state's entry (DispatchLambda 0), and
        // the set-as-default explanation while another home app is the default.
        if (preferences.getInt("dralalio.launcher.key.BOOT_STATE", 0) < 1) {
            LinkedHashMapHolder states = new LinkedHashMapHolder();
            new DispatchLambda(0, scope.get(TypeKeys.of(ActivityHolder.class), null, null)).invoke(states);
            TaskPair enter = ((PhaseBinding) states.map.get(OnboardingState.INSTANCE)).tasks.get(OnboardingEnterEvent.INSTANCE);
            OnboardingScreens.registerAtStart(turns, enter.task, enter.other);
            SetAsDefaultStep.register(turns, scope.get(TypeKeys.of(DefaultLauncherChecker.class), null, null));
            // Last, the notification step asks for the access home's notifications need (ServiceFactory 19)
            // and ends once that dialog is closed.
            OnboardingScreens.registerAtStart(turns, (listener, continuation) -> {
                ((ValueEntry) new ServiceFactory(19).invoke(null, null)).closed.invokeOnCompletion(closed -> {
                    ((Listener) listener).dismiss();
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            }, null);
        }
        return state;
    }

    private static PromptState shownState(Scope scope, String key) {
        return new PromptState(scope.get(TypeKeys.of(SharedPreferences.class), null, null), key);
    }

    private static void single(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        graph.of(new ModuleBinding(new ModuleDefinition(TypeKeys.of(type), null, definition, 1)));
    }

    private static void eager(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        graph.addBinding(new ModuleBinding(new ModuleDefinition(TypeKeys.of(type), null, definition, 1)));
    }
}
