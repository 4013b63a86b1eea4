/*
 * Routes clicks from many screens through one listener. The int kind, fixed at construction, picks
 * a branch, and that branch casts target and second to the types it expects. A caller must
 * therefore pair each kind with matching objects, or the click throws ClassCastException. Kinds 0
 * to 15 have their own cases, and any other value runs the default branch. Some branches act at
 * once, such as setting text, reporting or invoking a callback; others hand work to a coroutine
 * through LoadGateway.launch or a dispatcher, so the click returns before that work finishes. The
 * fields are final, so one instance always runs the same branch.
 */
package app.core;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.util.exception.PvException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

// Shared click listener; kind selects which action runs on target and second.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Cast differently per branch; for example kind 6 expects an EditText here and the String to
     * insert in second.
     */
    public final Object target;
    public final Object second;

    public ClickDispatcher(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object target = this.target;
        switch (kind) {
            case 0:
                AccessDeniedActivity activity = (AccessDeniedActivity) target;
                TextView themeTextView = (TextView) second;
                AccessDeniedActivityCompanion companion = AccessDeniedActivity.Companion;
                // Resolves the checker from a scope built for this activity, then loads into the
                // theme text view on the checker's own scope rather than the activity's.
                DefaultLauncherChecker defaultLauncherChecker = (DefaultLauncherChecker) LoadGateway.createScope(activity).resolve(ServiceLocator.get(DefaultLauncherChecker.class), null, null);

                LoadGateway.launch(defaultLauncherChecker.scope, null, 0, new ThemeLoadCoroutine(defaultLauncherChecker, themeTextView, null, 1), 3);
                return;
            case 1:
                ItemHolder itemHolder = (ItemHolder) target;
                ItemKey appId = (ItemKey) second;
                // Launches the icon refresh for the clicked app id on the holder's scope; the
                // click handler does not wait for it.
                LoadGateway.launch(itemHolder.scope, null, 0, new IconRefreshJob(itemHolder, appId, null, 11), 3);
                return;
            case 2:
                ItemHolder entryHolder = (ItemHolder) target;
                ScreenEntry themeInformation = (ScreenEntry) second;
                // Passes the entry's label to the reporter together with the holder's background.
                ErrorReporter.report(entryHolder.background, themeInformation.label);
                return;
            case 3:
                ResultHolder2 resultHolder = (ResultHolder2) target;
                OnboardingFragment fragment = (OnboardingFragment) second;
                HomeViewsCompanion homeViewsCompanion = OnboardingFragment.Companion;
                // The accepted flag makes this branch act once per holder: a later click only
                // reaches the final return, so terms are logged and analytics initialized a single
                // time.
                if (!resultHolder.accepted) {
                    ((AnimationFactory) fragment.getAnimationConfig()).fadeIn(view, true);
                    resultHolder.accepted = true;
                    OnboardingModel onboardingModel = fragment.playbackModel;
                    onboardingModel.getClass();
                    EventTracker eventTracker = EventTracker.INSTANCE;
                    InteractionContext interactionContext = InteractionContext.INSTANCE;
                    // Records the accept interaction, then marks initialization ready using the
                    // status's own ready state.
                    EventTracker.logInteraction(eventTracker, 5, "accept_terms", 4, "button_accept", 16);
                    InitStatus initStatus = onboardingModel.initStatus;
                    initStatus.setReady(initStatus.readyState);
                    OnboardingAnalyticsPreferences2 onboardingAnalyticsPreferences2 = (OnboardingAnalyticsPreferences2) onboardingModel.analytics;
                    KProperty property = OnboardingAnalyticsPreferences2.PROPERTIES[0];
                    String delegatedProperty = (String) onboardingAnalyticsPreferences2.analyticsSelection.get();
                    // Stored selection that cannot be decoded counts as not set
                    OnboardingAnalyticsPreferences preferences;
                    if (delegatedProperty != null) {
                        try {
                            preferences = (OnboardingAnalyticsPreferences) onboardingAnalyticsPreferences2.scope.decodeFromString((KSerializer) OnboardingAnalyticsPreferences.Companion.serializer(), delegatedProperty);
                        } catch (Exception e) {
                            preferences = null;
                        }
                    } else {
                        preferences = null;
                    }
                    // A missing selection and one that fails to decode both land here; a warning
                    // is logged and a default with both flags false is used, so
                    // initializeAnalytics never receives a null preferences object.
                    if (preferences == null) {
                        ShortcutLogHolder.scope.warn("Analytics preferences are not set when accepting terms");
                        preferences = new OnboardingAnalyticsPreferences(false, false);
                    }
                    AnalyticsConsentManager analyticsConsentManager = (AnalyticsConsentManager) onboardingModel.consentContract;
                    analyticsConsentManager.initializeAnalytics(preferences.emailAddress, preferences.userData);
                    // Starts the consent handle with true and chains an OnboardingCallback bound
                    // to this model.
                    onboardingModel.consentManager.initHandle(true).then(new OnboardingCallback(0, onboardingModel));
                    WallpaperRepository wallpaperRepository = (WallpaperRepository) onboardingModel.wallpaperRepository;
                    // Logs the icon pack id resolved from the repository's current entry under the
                    // SelectedIconPack event.
                    String id = WallpaperRepository.resolveIconPack(wallpaperRepository.getCurrent()).scope;
                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) wallpaperRepository.logger;
                    analyticsLogger.logEvent("SelectedIconPack", id);
                    CoroutineScope coroutineScopeHandle = fragment.scope;
                    // Continues in a coroutine on the fragment's scope; when that scope is null,
                    // null is passed to launch as the scope.
                    LoadGateway.launch(coroutineScopeHandle == null ? null : coroutineScopeHandle, null, 0, new InitStatusLambda(0, null, fragment), 3);
                    return;
                }
                return;
            case 4:
                SettingsHolder settingsHolder = (SettingsHolder) target;
                Context context = (Context) second;
                // Marks settings as shown before opening the settings screen from this context,
                // passing along the clicked view.
                settingsHolder.shown = true;
                SettingsActivity.Companion.open(context, view, null);
                return;
            case 5:
                ViewPresenter presenter = (ViewPresenter) target;
                ItemHolder model = (ItemHolder) second;
                AdapterItem findHolder = presenter.findHolder(model);
                // When the presenter has no adapter item for the model, the click is ignored.
                if (findHolder != null) {
                    findHolder.bind((ItemBinder) presenter.binder, model, view);
                    return;
                }
                return;
            case 6:
                EditText editText = (EditText) target;
                editText.setText((String) second);
                // Selecting all after setText lets the next keystroke replace the inserted string.
                editText.selectAll();
                return;
            case 7:
                ValueEntry entry = (MutableValueEntry) target;
                Listener observer = (EntryListener) second;
                // Sets value to the entry two steps ahead when a next entry exists; the listener
                // is notified either way, even when value stays unchanged.
                ValueEntry nextEntry = entry.nextEntry();
                if (nextEntry != null) {
                    entry.value = nextEntry.nextEntry();
                }
                observer.notifyChanged();
                return;
            case 8:
                PurchaseHighlightView view2 = (HighlightHolder) target;
                HighlightEntry settingsEntry = (HighlightEntry) second;
                // Forwards the entry's value to the parent's initHandle; kind 15 and the default
                // branch do the same for other holder types.
                view2.parent.initHandle(settingsEntry.value);
                return;
            case 9:
                PresenterBase presenterBase = (PresenterBase) target;
                ItemHolder appItemModel = (ItemHolder) second;
                AdapterItem findHolder2 = presenterBase.findHolder(appItemModel);
                // When the presenter has no adapter item for the model, the click is ignored.
                if (findHolder2 != null) {
                    findHolder2.bind(presenterBase.binder, appItemModel, view);
                    return;
                }
                return;
            case 10:
                LauncherViewModel viewModel = (LauncherViewModel) target;
                View itemView = (View) second;
                // Takes the home state holder from the loading view's current value and dispatches
                // a UiAction wrapping the clicked item view and this view model.
                HomeStateHolder state = ((AppScopeState) viewModel.loadingView.getValue()).scope;
                UiAction action = new UiAction(3, itemView, viewModel);

                ActionDispatcher3 function = new ActionDispatcher3(3, action);
                ((CoroutineDispatcher2) state).dispatch(function);
                return;
            case 11:
                StateHolder stateHolder = (StateHolder) target;
                Item icon = (Item) second;
                Callback callback = stateHolder.selected;
                // A holder without a selection callback ignores the click.
                if (callback != null) {
                    callback.accept(icon);
                    return;
                } else {
                    return;
                }
            case 12:
                ThemePreviewItem themePreviewItem = (ThemePreviewItem) target;
                StateHolder previewHolder = (StateHolder) second;
                ArtistInformation artistInformation = themePreviewItem.artist;
                // Without artist information the click does nothing.
                if (artistInformation != null) {
                    HomeStateHolder.resolve(previewHolder.index.scope, new UiActionLambda(12, artistInformation));
                    return;
                }
                return;
            case 13:
                ErrorHolder errorHolder = (ErrorHolder) target;
                StateHolder itemModel = (StateHolder) second;
                Throwable error = errorHolder.error;
                // Only a recorded error is reported; a null error leaves the click without effect.
                if (error != null) {
                    ErrorReporter.report(itemModel.background, error);
                    return;
                }
                return;
            case 14:
                PurchaseHighlightView view3 = (HighlightHolder2) target;
                PvException e2 = (PvException) second;
                // Runs on a scope tagged for the view's context, handing the clicked view and the
                // exception to the coroutine.
                LoadGateway.launch(PreviewTag.tagFor(view3.context), null, 0, new LauncherSuspendLambda(view3, view, e2, null, 22), 3);
                return;
            case 15:
                PurchaseHighlightView view4 = (HighlightHolder3) target;
                HighlightEntry settingsEntry2 = (HighlightEntry) second;
                view4.parent.initHandle(settingsEntry2.value);
                return;
            default:
                PurchaseHighlightView view5 = (HighlightHolder4) target;
                HighlightEntry settingsEntry3 = (HighlightEntry) second;
                view5.parent.initHandle(settingsEntry3.value);
        }
    }
}
