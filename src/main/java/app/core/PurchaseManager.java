package app.core;

import android.content.Context;

/**
 * The launcher's purchase manager, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class PurchaseManager {
    public final Context context;

    /** The scope the purchase work runs in. */
    public final kotlinx.coroutines.CoroutineScope scope = new AppScope();

    public PurchaseManager(Context context) {
        this.context = context;
    }

    private android.content.SharedPreferences preferences() {
        return PreferenceFiles.INSTANCE.launcher(context);
    }

    /**
     * Switches billing between the store's real products and its test products and returns
     * whether test products are used now. Which products are offered never makes anything
     * bought: the user stays unpaid until the store reports a purchase.
     */
    public boolean toggleTestPurchases() {
        return PrefToggles.INSTANCE.toggle(preferences(), "dralalio.launcher.key.USE_TEST_PURCHASES", false);
    }

    /**
     * Asks the store again for the user's purchases and keeps what it reports. Play Billing is
     * not part of this build, so the store reports none. flags is the callers' defaults mask
     * (bit 1: no listener).
     */
    public void refresh(Object listener, int flags) {
        preferences().edit().putLong("dralalio.launcher.key.PURCHASES_REFRESHED_AT", System.currentTimeMillis()).apply();
    }
}
