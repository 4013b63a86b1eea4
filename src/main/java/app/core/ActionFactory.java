package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Handlers of the Features screen, by kind: 0 the battery switch (a Pro feature), 1 the
 * notification dots switch (the system's setting: turned on, the dots prompt leads to its screen;
 * turned off, its screen opens; the switch follows it when the screen is back), 2 the smart search
 * entry (web search suggestions).
 */
public final class ActionFactory implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;
    public final int kind;

    public ActionFactory(FeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        switch (kind) {
            case 0:
                // Allowed, the switch's state is stored where home's battery line reads it.
                boolean allowed = FeatureGates.requirePro(screen, checked);
                if (allowed) {
                    screen.prefsReader.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", checked).apply();
                }
                return allowed;
            case 1:
                if (checked) {
                    // The dots are the system's: the dots prompt (NotificationOnboardingStep 1) leads there.
                    NotificationSettingsModel notifications = screen.prefsSource.prefsValue;
                    ValueSource.resolve(notifications.target, new NotificationOnboardingStep(notifications, 1));
                } else {
                    ConsentSource.importTheme(new Intent("android.settings.NOTIFICATION_SETTINGS"), screen.appContext, null);
                }
                return false;
            default:
                return true;
        }
    }

    /**
     * The smart search entry: with web suggestions off, their privacy notice (ActionDispatcher3
     * 17: OK turns them on); with them on, the web search engine picker (ActionDispatcher3 18).
     */
    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        Activity activity = ActivityTracker.instance.findActiveActivity();
        if (kind != 2 || activity == null) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity);
        if (!new SearchPreferences(prefs).isWebSearchEnabled()) {
            AlertDialogBuilder notice = new AlertDialogBuilder(new DialogHost(), activity, new AnimationFactory());
            new ActionDispatcher3(17, new WebSuggestionsViewModel(prefs)).invoke(notice);
            DialogPresenter.INSTANCE.show(activity, notice, scope, answer -> Unit.INSTANCE);
        } else {
            BottomSheetBuilder engines = new BottomSheetBuilder(activity);
            new ActionDispatcher3(18, new WebSuggestionSettings(prefs)).invoke(engines);
            SheetDialogs.show(activity, engines, scope);
        }
        return true;
    }
}
