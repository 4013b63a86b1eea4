package app.core;

/**
 * The onboarding value-prop screener (tag "onboarding_value_prop_screener"). Its Compose content
 * (OnboardingOptions) is not in the build yet, so the screen has no content of its own.
 */
public class ValuePropScreenerFragment extends BaseFragment {
    public ValuePropScreenerFragment() {
        super(0);
    }
}
