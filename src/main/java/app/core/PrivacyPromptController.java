package app.core;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

/**
 * The onboarding privacy prompt. Until the user's analytics choice is stored (the terms' acceptance
 * reads it, and finishing onboarding clears it) and while the prompt was never shown, it registers a
 * START phase task (ThemeFileReader 4): where consent is needed the prompt
 * ({@link PrivacyPromptFragment}) is put over the home screen, elsewhere both choices are stored as
 * allowed. Storing the choice ({@link #savePreferences}) ends the task.
 */
public final class PrivacyPromptController {
    public volatile Listener listener;
    public final AppSettings settings;
    public final PromptState promptState;
    public final AnalyticsPreferencesStore store;

    public PrivacyPromptController(RegistryHost registry, AppSettings settings, PromptState promptState,
            AnalyticsPreferencesStore store) {
        this.settings = settings;
        this.promptState = promptState;
        this.store = store;
        if (((OnboardingAnalyticsPreferences2) store.storage).analyticsSelection.get() == null && !promptState.wasShown()) {
            OnboardingScreens.registerAtStart(registry, new ThemeFileReader(this, null, 4), null);
        }
    }

    /** Stores the user's choice and ends the prompt's phase task. */
    public void savePreferences(OnboardingAnalyticsPreferences preferences) {
        store.saveAnalyticsPreferences(preferences);
        Listener current = listener;
        if (current != null) {
            current.dismiss();
        }
    }
}
