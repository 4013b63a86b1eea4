package app.core;

/**
 * The onboarding value-prop screener (tag "onboarding_value_prop_screener"). Its Compose content is
 * OnboardingOptions.ValuePropScreener, which runs with a {@link Composer} of a composition runtime;
 * no such runtime is in the build, so the screen has no content of its own.
 */
public class ValuePropScreenerFragment extends BaseFragment {
    public ValuePropScreenerFragment() {
        super(0);
    }
}
