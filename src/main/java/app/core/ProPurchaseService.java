package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.Currency;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.koin.core.context.GlobalContext;

/**
 * Sells Pro through the billing connection ({@link BillingSourceImpl}). Play Billing is not part
 * of this build, so no product details (price, trial) are known and billing is never ready: a
 * purchase is not completed and the user stays unpaid.
 */
public class ProPurchaseService extends Reference {
    public final Context context;

    public ProPurchaseService(Context context) {
        this.context = context;
    }

    /**
     * The label of a button that starts the purchase. The second line would show the product's
     * price, or its trial when {@code showTrial} is set; without product details there is none.
     * The flags are the caller's defaults mask and choose nothing else.
     */
    public PurchaseInfo getPurchaseInfo(int flags, boolean showTrial) {
        return new PurchaseInfo(context.getText(R.string.button_get_pro), null, this);
    }

    /** The same as {@link #getPurchaseInfo}: the label of a button that starts the purchase. */
    public PurchaseInfo buttonLabel(int flags, boolean showTrial) {
        return getPurchaseInfo(flags, showTrial);
    }

    /**
     * The upgrade prompt where a locked feature (null: none in particular) is met from a source (a
     * number the offer is logged under): the Pro feature discovered notice with the Pro
     * illustration (DispatchLambda 22), which its Okay closes.
     */
    public void showUpgrade(Object feature, int source) {
        AlertDialogHost notice = new AlertDialogHost(new DialogHost(), context, new AnimationFactory());
        new DispatchLambda(22, new ProFeatureNotice(R.drawable.ic_ip_act_niagara_pro)).invoke(notice);
        DialogPresenter.INSTANCE.show(context, notice, PreviewTag.scopeOf((LifecycleOwner) context), result -> kotlin.Unit.INSTANCE);
    }

    /** Opens the Pro screen (PurchaseProActivity), where the user may start the purchase. */
    public void openProScreen() {
        ConsentSource.importTheme(new Intent(context, PurchaseProActivity.class), context, null);
    }

    /**
     * Starts the purchase from the given screen (CoroutineTask 13) of the offer its purchase
     * controller acts for (the subscription unless the user chose another). Where the external
     * purchase is preferred (secret command "externalpurchase"), opens the Stripe pricing page of
     * Pro in the user's detected country and its currency instead (UiActionLambda 25).
     */
    public void purchase(Context from) {
        SharedPreferences prefs = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
        if (prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)) {
            // The country detected ("code|method|time"), else the device's.
            String country = prefs.getString("dralalio.launcher.key.USER_COUNTRY", Locale.getDefault().getCountry()).split("\\|")[0];
            HttpUrl.Builder pricing = new HttpUrl.Builder();
            new UiActionLambda(25, new PricingOverviewRequest(country,
                    Currency.getInstance(new Locale("", country)).getCurrencyCode())).invoke(pricing);
            IntentHelper.open(from, pricing.build().toString());
            return;
        }
        Object offer = from instanceof PurchaseProActivity ? ((PurchaseProActivity) from).purchaseController.handle : null;
        BillingSourceImpl billing = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(BillingSourceImpl.class), null, null);
        PaywallViewModel viewModel = new PaywallViewModel(new BillingRepository(billing), new MessageErrorSink(from));
        viewModel.purchaseInProgress.setValue(true);
        CoroutineLauncher.launch(PreviewTag.scopeOf((LifecycleOwner) from), null, 0, new CoroutineTask(viewModel,
                offer != null ? offer : SUBSCRIPTION, (Activity) from, null, 13), 3);
    }

    /** The paywall's offers: the Pro subscription, and Pro bought once. */
    public static final PaywallOffer SUBSCRIPTION = new PaywallOffer(new SubscriptionProduct("pro_subscription"));
    public static final PaywallOffer LIFETIME = new PaywallOffer(new InAppProduct("pro_lifetime"));
}
