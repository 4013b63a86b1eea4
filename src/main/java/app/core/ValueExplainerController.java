package app.core;

/**
 * The onboarding value explainer. Until it has been shown once, it registers a START phase task
 * (ThemeFileReader 25) that puts {@link ValueExplainerFragment} over the home screen; the
 * fragment hands its end to {@link #listener} (this is the {@link WindowState} it reads), and then
 * the explainer fades out (OnboardingActions 15).
 */
public final class ValueExplainerController extends ValueExplainerHolder {
    public final PromptState promptState;

    public ValueExplainerController(RegistryHost registry, PromptState promptState) {
        this.promptState = promptState;
        if (!promptState.wasShown()) {
            OnboardingScreens.registerAtStart(registry, new ThemeFileReader(this, null, 25),
                    new OnboardingActions(this, null, 15));
        }
    }
}
