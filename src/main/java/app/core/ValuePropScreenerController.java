package app.core;

/**
 * The onboarding screener that asks what the user wants most from the launcher (its content is
 * {@link OnboardingOptions}). Until it has been shown once, it registers a START phase task
 * (ThemeFileReader 26) that puts {@link ValuePropScreenerFragment} over the home screen; it holds
 * the fragment while it is shown ({@link ValuePropExplainerHolder}) and the task's
 * {@link #listener}; when the listener is dismissed the screener fades out (OnboardingActions 16).
 */
public final class ValuePropScreenerController extends ValuePropExplainerHolder {
    public volatile Listener listener;
    public final PromptState promptState;

    public ValuePropScreenerController(RegistryHost registry, PromptState promptState) {
        this.promptState = promptState;
        if (!promptState.wasShown()) {
            OnboardingScreens.registerAtStart(registry, new ThemeFileReader(this, null, 26),
                    new OnboardingActions(this, null, 16));
        }
    }
}
