package app.core;

import android.view.ContextThemeWrapper;
import android.view.View;

import org.koin.core.context.GlobalContext;

/**
 * The Advanced settings' privacy settings entry (kind 2): the privacy settings dialog
 * (DialogActionLambda2 15) with the switches of the optional and the functional analytics, as the
 * analytics consent holds them now; its buttons keep the user's choices.
 */
public final class AnalyticsSettingsAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public AnalyticsSettingsAction(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        ContextThemeWrapper activity = (ContextThemeWrapper) ((View) value).getContext();
        PrivacySettings settings = (PrivacySettings) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(PrivacySettings.class), null, null);
        AnalyticsConsentContract consent = settings.consent();
        DialogScope dialog = new DialogScope(activity);
        new DialogActionLambda2(new DecodeResult(consent.isMarketingAnalyticsEnabled()), new DecodeResult(consent.isAnalyticsEnabled()),
                settings, 15).invoke(dialog);
        SheetDialogs.show(activity, dialog, screen.request);
        return true;
    }
}
