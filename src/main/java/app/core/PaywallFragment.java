package app.core;

/**
 * The onboarding paywall screen (tag "onboarding_paywall_fragment"). It has no content of its own
 * in this build; the Pro screen is PurchaseProActivity.
 */
public class PaywallFragment extends BaseFragment {
    public PaywallFragment() {
        super(0);
    }
}
