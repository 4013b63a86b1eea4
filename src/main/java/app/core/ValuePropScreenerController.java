package app.core;

import android.os.Bundle;

/**
 * The onboarding screener that asks what the user wants most from the launcher. Until it has been
 * shown once, it registers a START phase task (ThemeFileReader 26) that puts
 * {@link ValuePropScreenerFragment} over the home screen; {@link #submit} records the answer and
 * ends the task.
 */
public final class ValuePropScreenerController {
    /** The answers, as they are logged. */
    public static final String[] ANSWERS = {"declutter", "productivity", "prettier"};

    public volatile Listener listener;
    public final PromptState promptState;

    public ValuePropScreenerController(RegistryHost registry, PromptState promptState) {
        this.promptState = promptState;
        if (!promptState.wasShown()) {
            OnboardingScreens.registerAtStart(registry, new ThemeFileReader(this, null, 26), null);
        }
    }

    /** Logs the answer at {@code index} of {@link #ANSWERS} (-1: skipped) and ends the phase task. */
    public void submit(int index) {
        Bundle parameters = new Bundle();
        parameters.putString("answer", index >= 0 && index < ANSWERS.length ? ANSWERS[index] : "skipped");
        Analytics.logEvent(parameters, "onboarding_value_prop_screener");
        Listener current = listener;
        if (current != null) {
            current.dismiss();
        }
    }
}
